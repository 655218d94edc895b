/*
 * A bitmap drawable that remembers which PlaceCallback it was made for through a weak reference,
 * so it does not keep that object alive.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public class CachedBitmapDrawable extends BitmapDrawable {
   private final WeakReference<FavoritesTable.PlaceCallback> ownerRef;

   public CachedBitmapDrawable(Resources resources, Bitmap bitmap, FavoritesTable.PlaceCallback owner) {
      super(resources, bitmap);
      this.ownerRef = new WeakReference<>(owner);
   }

   /**
    * Returns null once the owner has been garbage collected, so callers must check before use.
    */
   public FavoritesTable.PlaceCallback getOwner() {
      return this.ownerRef.get();
   }
}
