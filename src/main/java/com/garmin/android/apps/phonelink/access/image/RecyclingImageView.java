/*
 * An ImageView that sets the RecyclableDrawable flag to true on each newly set drawable and to
 * false on the one it replaces, including drawables inside LayerDrawable layers.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecyclingImageView extends ImageView {
   public RecyclingImageView(Context context) {
      super(context);
   }

   public RecyclingImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private static void setRecycling(Drawable drawable, boolean isRecycling) {
      // Null and other drawable types are ignored. LayerDrawable is searched recursively, so
      // nested layers are reached as well.
      if(drawable instanceof RecyclableDrawable) {
         ((RecyclableDrawable)drawable).setRecycling(isRecycling);
      } else if(drawable instanceof LayerDrawable) {
         LayerDrawable layerDrawable = (LayerDrawable)drawable;

         for(int i = 0; i < layerDrawable.getNumberOfLayers(); ++i) {
            setRecycling(layerDrawable.getDrawable(i), isRecycling);
         }
      }

   }

   @Override
   protected void onDetachedFromWindow() {
      // Clearing the drawable first goes through setImageDrawable, so the drawable shown at detach
      // gets setRecycling(false).
      this.setImageDrawable(null);
      super.onDetachedFromWindow();
   }

   @Override
   public void setImageDrawable(Drawable drawable) {
      Drawable previousDrawable = this.getDrawable();
      // Setting the same drawable again marks it true and then false, which leaves it false.
      super.setImageDrawable(drawable);
      setRecycling(drawable, true);
      setRecycling(previousDrawable, false);
   }
}
