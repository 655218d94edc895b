/*
 * Room type converters that store notification status and type enums as their constant names and a
 * list of notification actions as a JSON array string, then turn them back on read. actionsToJson
 * and parseActions must agree on the key names, so a key renamed in one has to be renamed in the
 * other. Both action converters log and swallow failures instead of throwing: a failed write
 * stores an empty string, and an empty string read back fails to parse, which yields an empty
 * action list.
 */
package com.garmin.android.gncs.persistence;

import androidx.room.TypeConverter;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

import emptyres.Loggers;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationConverters
{
    @TypeConverter
    public static String actionsToJson( List<GNCSNotificationAction> actions )
    {
        String actionString;
        // A null list or any failing put lands in the catch below, so the column gets an empty
        // string rather than an exception.
        try
        {
            JSONArray actionsArr = new JSONArray();

            for ( GNCSNotificationAction action: actions )
            {
                JSONObject actionObj = new JSONObject();
                actionObj.put( "id", action.id );
                actionObj.put( "title", action.title );
                actionObj.put( "requiresInput", action.requiresInput );
                actionObj.put( "dismissAction", action.dismissAction );
                // The action type is stored by constant name, so renaming an ActionType constant
                // makes valueOf in parseActions throw for rows written earlier.
                actionObj.put( "actionType", action.type.name() );
                actionsArr.put( actionObj );
            }

            actionString = actionsArr.toString();
        }
        catch( Exception e )
        {
            TraceLog.logException( e );
            actionString = "";
        }
        return actionString;
    }

    @TypeConverter
    public static String statusName( GNCSNotificationInfo.NotificationStatus status )
    {
        // A null status throws a NullPointerException here, because name() is called on it.
        return status.name();
    }

    @TypeConverter
    public static String typeName( GNCSNotificationInfo.NotificationType type )
    {
        return type.name();
    }

    @TypeConverter
    public static GNCSNotificationInfo.NotificationStatus parseStatus( String value )
    {
        // An unknown name makes valueOf throw IllegalArgumentException, which this method does not
        // catch.
        return GNCSNotificationInfo.NotificationStatus.valueOf( value );
    }

    @TypeConverter
    public static GNCSNotificationInfo.NotificationType parseType( String value )
    {
        // If the value doesn't map to any NotificationType, valueOf throws IllegalArgumentException,
        // which would crash deserialization; fall back to OTHER instead.
        try {
            return GNCSNotificationInfo.NotificationType.valueOf( value );
        }
        catch(IllegalArgumentException e){
            Loggers.findLogger( "GNCSTrace" ).debug( "Failed to convert value " + value + " to NotificationType" );
        }
        return GNCSNotificationInfo.NotificationType.OTHER;
    }

    @TypeConverter
    public static List<GNCSNotificationAction> parseActions( String actionString )
    {
        List<GNCSNotificationAction> actions = new ArrayList<>();
        try
        {
            JSONArray actionsArr = new JSONArray( actionString );
            // An exception part way through leaves the actions parsed so far; for example, three
            // entries where the second has no "title" give a list holding only the first.
            for ( int d = 0; d < actionsArr.length(); d++ )
            {
                JSONObject actionObj = actionsArr.getJSONObject( d );
                int id = actionObj.getInt( "id" );
                String title = actionObj.getString( "title" );
                // Both flags default to false when the key is absent, while id, title and
                // actionType must be present because getInt and getString throw when they are
                // missing.
                boolean requiresInput = actionObj.optBoolean( "requiresInput", false );
                boolean dismissOnClick = actionObj.optBoolean( "dismissAction", false );
                GNCSNotificationAction.ActionType actionType = GNCSNotificationAction.ActionType.valueOf( actionObj.getString( "actionType" ) );
                // The constructor takes the action type before the dismiss flag, which is the
                // reverse of the JSON key order.
                actions.add( new GNCSNotificationAction( id, title, requiresInput, actionType, dismissOnClick ) );
            }
        }
        catch( Exception e )
        {
            TraceLog.logException( e );
        }
        return actions;
    }
}
