/*
 * Receives the result of an image request and writes the returned bytes to the file given at
 * construction. outputFile also records the outcome. After onComplete it still points at the
 * written file on success, and it is null after a non-OK status, an empty payload or any
 * exception, so getOutputFile is only meaningful once completion has run. tag is an opaque caller
 * value handed back unchanged by getTag.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.api.btlink.util.StreamUtils;
import com.garmin.android.framework.util.AsyncResult;
import com.garmin.android.framework.util.CompletionListener;
import com.garmin.proto.generated.GetImageProto;
import com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class ImageDownloadCallback implements CompletionListener<GetImageProto.GetImageResponse> {

    private static final String TAG = "m";

    private final Context context;
    private final String imageUrl;
    private final Object tag;
    /**
     * Not final because onComplete clears it to signal failure.
     */
    private      File outputFile;

    public ImageDownloadCallback(Context context, String imageUrl, File output, Object tag) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.outputFile = output;
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public File getOutputFile() {
        return outputFile;
    }

    @Override
    public void onComplete(AsyncResult<? extends GetImageProto.GetImageResponse> result) {
        try {
            // result.get() may throw; the catch below turns any such failure into a null
            // outputFile.
            GetImageProto.GetImageResponse response = result.get();
            GetImageProto.GetImageStatus status = response.getResponseStatus();
            new StringBuilder().append("status=").append(status);

            if (status == GetImageProto.GetImageStatus.OK) {

                ByteString data = response.getData();

                byte[] imageData = null;

                if (data != null) {
                    imageData = data.toByteArray();
                }

                // An OK status with no bytes counts as a failure, not as an empty file.
                if (imageData != null && imageData.length > 0) {

                    String.format(Locale.US, "Write %d bytes to %s", imageData.length, outputFile.getName());

                    // copyAndClose streams the bytes into the file. A write error lands in the
                    // catch below and also clears outputFile.
                    StreamUtils.copyAndClose(new ByteArrayInputStream(imageData), new FileOutputStream(outputFile));

                } else {
                    outputFile = null;
                    new StringBuilder().append("No image data for ").append(imageUrl);
                }
            } else {
                outputFile = null;
            }
        } catch (Exception e) {
            e.getMessage();
            outputFile = null;
        }
    }
}
