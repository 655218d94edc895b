/*
 * Copies the first three primaryContact entries straight into the match fields, overwriting
 * existing values, unlike the empty-only filling in GenericDataMapper. A list shorter than three
 * leaves the remaining fields untouched, and secondaryContact is ignored.
 */
package com.garmin.android.gncs.datamappers;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.NotificationResult;

/**
 * This DataMapper maps up to 3 lines of text data thusly:
 * [0] -&gt; matchText
 * [1] -&gt; matchTextAlt
 * [2] -&gt; matchTitle
 */
public class ThreeLineDataMapper extends ConfigurableDataMapper {

    @Override
    public void mapLines( @NonNull NotificationResult result ) {
        for ( int j = 0; j < result.primaryContact.size() && j < 3; j++ ) {
            switch ( j ) {
                case 0:
                    result.info.matchText = result.primaryContact.get( j );
                    break;

                case 1:
                    result.info.matchTextAlt = result.primaryContact.get( j );
                    break;

                case 2:
                    result.info.matchTitle = result.primaryContact.get( j );
                    break;
            }
        }
    }

}
