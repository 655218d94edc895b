/*
 * Shows every LocaleEnum as a row with its flag and native name. A tap builds the chosen
 * document's URL for that locale and swaps a ViewWebDocumentFragment into the container. The
 * document name and container id travel in the fragment arguments set by newInstance, so they
 * survive re-creation and onListItemClick reads them back.
 */
package com.garmin.android.lib.legal;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the locales of LocaleEnum, each by its flag and native name, for one legal document.
 * Choosing one shows the document in that locale's language in a ViewWebDocumentFragment, in the
 * container this fragment was given.
 */
public class LocaleListFragment extends ListFragment {

    /**
     * Keys carry the class name as prefix so they cannot collide with other entries in the same
     * Bundle.
     */
    private static final String ARG_DOCUMENT = LocaleListFragment.class.getName() + ".argDocument";
    private static final String ARG_FRAGMENT_CONTAINER_VIEW_ID = LocaleListFragment.class.getName() + ".argFragmentContainerViewID";

    /**
     * @param document the name of a DocumentEnum constant
     * @param containerViewId the view the chosen document replaces this list in
     */
    public static LocaleListFragment newInstance(String document, int containerViewId) {
        LocaleListFragment fragment = new LocaleListFragment();
        Bundle args = new Bundle(2);
        args.putString(ARG_DOCUMENT, document);
        args.putInt(ARG_FRAGMENT_CONTAINER_VIEW_ID, containerViewId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows follow the declaration order of LocaleEnum.values().
        setListAdapter(new ArrayAdapter<LocaleEnum>(getActivity(), LegalResources.Layouts.LOCALE_LIST_ITEM, LocaleEnum.values()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast requires the root of the row layout to be a TextView.
                TextView item = (TextView) super.getView(position, convertView, parent);
                LocaleEnum locale = getItem(position);
                item.setText(locale.getCountryNativeName());
                // The flag goes on the left; 0 leaves the other three sides without a drawable.
                item.setCompoundDrawablesWithIntrinsicBounds(locale.getFlagImageId(), 0, 0, 0);
                return item;
            }
        });
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // valueOf throws IllegalArgumentException unless the argument is the exact name of a
        // DocumentEnum constant.
        DocumentEnum document = DocumentEnum.valueOf(getArguments().getString(ARG_DOCUMENT));
        LocaleEnum locale = (LocaleEnum) list.getItemAtPosition(position);
        // The locale's code for this document replaces the %s of its template.
        String url = String.format(document.getUrlTemplate(), document.getLanguageCode(locale));
        int containerViewId = getArguments().getInt(ARG_FRAGMENT_CONTAINER_VIEW_ID);

        // replace removes this list from the container, and with no back stack entry Back does not
        // bring it back.
        getFragmentManager().beginTransaction()
                .replace(containerViewId, ViewWebDocumentFragment.newInstance(url, containerViewId,
                        LegalResources.Drawables.ACTION_BAR_ICON_GLOBE))
                .commit();
    }
}
