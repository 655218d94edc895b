/*
 * Sorts the owned subscriptions returned by a services load into subscribed, available and pending
 * lists and hands them to the activity's adapters and list view. It applies the activity's
 * category filter, classifies each service by matching stored expiring values to its name, removes
 * duplicates, sorts by description and drops empty sections. It shares the lists and adapters
 * created by reloadServices and calls the base onComplete so the load is marked ended.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.adapters.PremiumServiceAdapter;
import com.garmin.android.apps.phonelink.model.ExpiringValue;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServiceSubscription;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ServiceListCallback
    extends PremiumServicesListActivity.LoadCallback
{
    final PremiumServicesListActivity activity;

    final List<ServiceSubscriptionDetails> activeItems;

    final List<ServiceSubscriptionDetails> inactiveItems;

    final List pendingItems;

    final List expiringValues;


    ServiceListCallback (
        final PremiumServicesListActivity activityToUse,
            final PremiumServiceAdapter adapter,
                final List<ServiceSubscriptionDetails> active,
                    final List<ServiceSubscriptionDetails> inactive,
                        final List allEvs,
                            final List pending)
    {
        // LoadCallback is an inner class of the activity, so its constructor needs the enclosing
        // instance through this qualified super call.
        activityToUse.super (adapter);

        activity = activityToUse;
        activeItems = active;
        inactiveItems = inactive;
        expiringValues = allEvs;
        pendingItems = pending;
    }

    @Override
    public void
        onComplete (List<ServiceSubscriptionDetails> owned)
    {
        activeItems.clear ();
        inactiveItems.clear ();

        final List<ServiceSubscriptionDetails> temp =
            new ArrayList<ServiceSubscriptionDetails> ();

        // With a category set, only active services in that category survive; the iterator removes
        // the others from the owned list in place.
        if (activity.categoryId != LiveServiceCategory.UNKNOWN.getId())
        {
            final LiveServiceCategory category =
                LiveServiceCategory.fromId (activity.categoryId);

            ServiceSubscriptionDetails sub;

            for (final Iterator<ServiceSubscriptionDetails> it =
                    owned.iterator ();
                it.hasNext ();
                    /* none */)
            {

                sub = it.next ();

                if (sub.getCategories ().contains (category))
                {
                    if (!sub.isActive ())
                    {
                        it.remove ();
                    }
                }
                else
                {
                    it.remove ();
                } // end if
            } // end for

            //
            // A single matching service goes straight to its details page
            //
            if (owned.size () == 1)
            {
                // Exactly one match opens its details with request code 41, and the list is still
                // filled below; the activity drops the filter if that screen returns OK.
                final ServiceSubscription sub2 = owned.get (0);

                final Intent detailsIntent =
                    new Intent
                        (activity, PremiumServiceDetailsActivity.class)
                            ;
                detailsIntent.putExtra ("extra.id", sub2.getId ());
                activity.startActivityForResult(detailsIntent, 41);
            }
            else if (owned.size () == 0)
            {
                // No match clears the stored services and starts a new load; this load updates no
                // adapter.
                activity.restorePurchases ();
                return;
            } // end if
        } // end if

        // A service matched by name to an expiring value goes to pending while that value is
        // unexpired, and to available once it has expired; unmatched active services go to
        // subscribed. Example: A active and unmatched, B with an unexpired value and C with an
        // expired one give subscribed [A], pending [B] and available [C]. A service matching
        // several values is added once per match.
        for (final ServiceSubscriptionDetails s : owned)
        {
            boolean removed = false;

            for (final ExpiringValue ev : (List<ExpiringValue>)expiringValues)
            {
                if (ev.getKey ().equals (s.getName ()))
                {
                    removed = true;

                    temp.add (s);

                    if (! ev.isExpired ())
                    {
                        pendingItems.add (s);
                    }
                    else
                    {
                        inactiveItems.add (s);
                    } // end if
                } // end if
            } // end for

            if (s.isActive () && ! removed)
                activeItems.add (s);
        } // end for

        // Matched services leave owned, so the base onComplete gives the subscribed adapter only
        // unmatched services, and setItems below then replaces them.
        for (final ServiceSubscriptionDetails d : temp)
            owned.remove (d);

        super.onComplete (owned);

        //
        // Drop duplicate entries: inactive ones by id, pending ones by name
        //
        Map<Object, ServiceSubscriptionDetails> values =
            new HashMap<Object, ServiceSubscriptionDetails> ();

        // A HashMap keeps the last entry per key, so inactive services sharing an id, and pending
        // ones sharing a name, collapse to one; the sort below sets the order again.
        for (final ServiceSubscriptionDetails s : inactiveItems)
        {
            values.put (s.getId (), s);
        } // end for

        inactiveItems.clear ();
        inactiveItems.addAll (values.values ());
        values.clear ();

        for (final ServiceSubscriptionDetails s : (List<ServiceSubscriptionDetails>)pendingItems)
        {
            values.put (s.getName (), s);
        } // end for

        pendingItems.clear ();
        pendingItems.addAll (values.values ());

        final ItemComparator comp =
            new ItemComparator (this)
                ;

        //
        // Sort our list and give them to the adapter
        //
        Collections.sort (activeItems, comp);
        Collections.sort (inactiveItems, comp);
        Collections.sort (pendingItems, comp);

        activity.activeAdapter.setItems (activeItems);
        activity.inactiveAdapter.setItems (inactiveItems);

        // Empty sections are removed by their title string. Because reloadServices builds a new
        // section adapter each time, a removal lasts only for this load.
        if (activity.inactiveAdapter.isEmpty ())
        {
            activity.sectionAdapter.removeSection
                (
                    activity.getString
                        (R.string.service_section_available));
        } // end if

        if (activity.activeAdapter.isEmpty ())
        {
            activity.sectionAdapter.removeSection
                (
                    activity.getString
                        (R.string.service_section_subscribed));
        } // end if

        activity.pendingAdapter.setItems (pendingItems);

        if (activity.pendingAdapter.isEmpty ())
        {
            activity.sectionAdapter.removeSection
                (
                    activity.getString
                        (R.string.service_section_pending));
        } // end if

        // Attaching the section adapter here is what makes the new load visible.
        activity.listView.setAdapter (activity.sectionAdapter);
    }
}
