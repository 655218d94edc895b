/*
 * Builds and shows dialogs as support-library DialogFragments whose texts travel in each
 * fragment's arguments Bundle. Chains of static overloads fill in defaults (unsetValue for a
 * missing resource id, null for a missing text, false for cancelable), turn resource ids into
 * strings through the Context, and end in a newInstance method of one of the nested fragment
 * classes, which stores the values under the shared key fields. When the framework builds the
 * dialog, that fragment's onCreateDialog reads the same keys back and adds only the buttons whose
 * text is non-empty. CustomDialogFragment, the base of the nested fragments, gathers
 * DialogListener implementations from the host context and from fragments found by walking the
 * fragment managers. It forwards clicks, cancels and dismissals to them along with the fragment's
 * tag. showDialog and dismissDialog add and dismiss these fragments by tag.
 */
package com.garmin.android.apps.phonelink.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.z;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.contracts.Assertion;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and nested fragment types, so it keeps no state of its own beyond the
 * shared key fields.
 */
public class DialogFragmentUtil {
    /**
     * Every callback carries the dialog fragment's tag, so one listener can tell several dialogs
     * apart. In onClicked, whichButton is either a DialogInterface button constant or, for item
     * lists, the index of the chosen item. originalArguments is the bundle from
     * getBundleArguments, which for input dialogs also holds the typed text.
     */
    public static interface DialogListener {
        void onClicked(String dialogFragmentTag, int whichButton, Bundle originalArguments);

        void onCancelled(String dialogFragmentTag);

        void onDismissed(String dialogFragmentTag);
    }

    public static final String emptyString = "";

    /**
     * The factories write under these keys and every onCreateDialog reads under them. A key has to
     * stay the same between creating a fragment and building its dialog, or the read returns null.
     */
    public static String titleKey = "title";
    public static String messageKey = "message";
    public static String contentViewIdKey = "contentViewId";
    public static String positiveButtonTextKey = "positive_button_text";
    public static String negativeButtonTextKey = "negative_button_text";
    public static String neutralButtonTextKey = "neutral_button_text";
    public static String itemsKey = "items";
    /**
     * Marks a resource id as absent. The resolving overloads test each id with "> 0", so this
     * value and 0 both become a null text.
     */
    public static int unsetValue = -1;

    // show/dismissDialog
    public static void showDialog(FragmentManager manager, DialogFragment dialogFragment, String tag) {
        Assertion.check(false);
        // The whole transaction is built and run only when manager.h() returns false. Otherwise
        // the call does nothing and the dialog is not shown.
        if (!manager.h()) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // A null or empty tag skips the lookup, so nothing already in the manager is touched.
            // Any fragment that already holds a non-empty tag is handed to the transaction before
            // the new dialog is added under that same tag.
            if (!TextUtils.isEmpty(tag)) {
                Fragment existingFragment = manager.findFragmentByTag(tag);
                if (existingFragment != null) {
                    fragmentTransaction.a(existingFragment);
                }
            }
            // The dialog is added without a container view, and the tag is what dismissDialog and
            // the listener callbacks later use to identify it.
            fragmentTransaction.add(dialogFragment, tag);
            fragmentTransaction.i();
        }
    }

    public static void dismissDialog(FragmentManager manager, String tag) {
        Assertion.check(false);
        // When no fragment carries the tag, the method returns without effect, so dismissing twice
        // is harmless.
        Fragment instanceFragment = manager.findFragmentByTag(tag);
        if (instanceFragment != null) {
            Assertion.check(false);
            // The tag must belong to a DialogFragment. A plain fragment under that tag makes this
            // cast throw ClassCastException.
            DialogFragment instance = (DialogFragment) instanceFragment;
            // dismissAllowingStateLoss still works after the host has saved its state, where a
            // plain dismiss would throw.
            instance.dismissAllowingStateLoss();
        }
    }

    // alert dialog
    public static DialogFragment createAlertDialog(Context context, int titleId) {
        // The resource-id overloads without a cancelable flag all pass false, so the user cannot
        // cancel these dialogs with Back or an outside touch.
        return createAlertDialog(context, titleId, false);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, boolean cancelable) {
        // The single id is passed in the message position, with unsetValue as the title. So
        // createAlertDialog(ctx, id) shows the string as the message and shows no title.
        return createAlertDialog(context, DialogFragmentUtil.unsetValue, titleId, cancelable);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId) {
        return createAlertDialog(context, titleId, messageId, false);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId,
            boolean cancelable) {
        return createAlertDialog(context, titleId, messageId, DialogFragmentUtil.unsetValue,
                cancelable);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId,
            int positiveButtonTextResourceId) {
        return createAlertDialog(context, titleId, messageId, positiveButtonTextResourceId, false);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId,
            int positiveButtonTextResourceId, boolean cancelable) {
        return createAlertDialog(context, titleId, messageId, positiveButtonTextResourceId,
                DialogFragmentUtil.unsetValue, cancelable);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId,
            int positiveButtonTextResourceId, int negativeButtonTextResourceId) {
        return createAlertDialog(context, titleId, messageId, positiveButtonTextResourceId,
                negativeButtonTextResourceId, false);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId,
            int positiveButtonTextResourceId, int negativeButtonTextResourceId,
            boolean cancelable) {
        // unsetValue goes into the neutral slot, because the next overload orders its buttons as
        // positive, neutral, negative.
        return createAlertDialog(context, titleId, messageId, positiveButtonTextResourceId,
                DialogFragmentUtil.unsetValue, negativeButtonTextResourceId, cancelable);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId,
            int positiveButtonTextResourceId, int negativeButtonTextResourceId,
            int neutralButtonTextResourceId) {
        // The arguments are reordered from (positive, negative, neutral) to the callee's
        // (positive, neutral, negative) order. Swapping them here would swap the buttons the user
        // sees.
        return createAlertDialog(context, titleId, messageId, positiveButtonTextResourceId,
                neutralButtonTextResourceId, negativeButtonTextResourceId, false);
    }

    public static DialogFragment createAlertDialog(Context context, int titleId, int messageId,
            int positiveButtonTextResourceId, int neutralButtonTextResourceId,
            int negativeButtonTextResourceId, boolean cancelable) {
        // Each id <= 0 resolves to null. The title and message first collapse runs of "\n" and
        // then turn "\r\n" into "\n". For example, "a\n\n\nb" becomes "a\nb", while "a\r\n\r\nb"
        // keeps two breaks ("a\n\nb"), because its newlines are not adjacent until after the
        // second step. Button labels are used as they are.
        return createAlertDialog(
                titleId > 0 ? context.getString(titleId).replaceAll("\n+", "\n").replaceAll("\r\n", "\n") : null,
                messageId > 0 ? context.getString(messageId).replaceAll("\n+", "\n").replaceAll("\r\n", "\n") : null,
                positiveButtonTextResourceId > 0 ? context.getString(positiveButtonTextResourceId) : null,
                neutralButtonTextResourceId > 0 ? context.getString(neutralButtonTextResourceId)  : null,
                negativeButtonTextResourceId > 0 ? context.getString(negativeButtonTextResourceId) : null, cancelable);
    }

    public static DialogFragment createAlertDialog(CharSequence title) {
        return createAlertDialog(title, false);
    }

    public static DialogFragment createAlertDialog(CharSequence title, boolean cancelable) {
        // As with the id overloads, the one text goes in the message position and the title is
        // null.
        return createAlertDialog((CharSequence) null, title, cancelable);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message) {
        return createAlertDialog(title, message, false);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, boolean cancelable) {
        return createAlertDialog(title, message, (CharSequence) null,
                cancelable);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, CharSequence positiveButtonText) {
        return createAlertDialog(title, message, positiveButtonText, false);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, CharSequence positiveButtonText,
            boolean cancelable) {
        return createAlertDialog(title, message, positiveButtonText, null,
                cancelable);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, CharSequence positiveButtonText,
            CharSequence neutralButtonText) {
        return createAlertDialog(title, message, positiveButtonText,
                neutralButtonText, false);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, CharSequence positiveButtonText,
            CharSequence neutralButtonText, boolean cancelable) {
        return createAlertDialog(title, message, positiveButtonText,
                neutralButtonText, null, cancelable);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, CharSequence positiveButtonText,
            CharSequence neutralButtonText, CharSequence negativeButtonText) {
        return createAlertDialog(title, message, positiveButtonText,
                neutralButtonText, negativeButtonText, false);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, CharSequence positiveButtonText,
            CharSequence neutralButtonText, CharSequence negativeButtonText,
            boolean cancelable) {
        // Passes null items, so this path builds a dialog with buttons only and no item list.
        return createAlertDialogFromSequences(title, message, positiveButtonText,
                neutralButtonText, negativeButtonText, null, cancelable);
    }

    public static DialogFragment createAlertDialog(CharSequence title,
            CharSequence message, CharSequence positiveButtonText,
            CharSequence neutralButtonText, CharSequence negativeButtonText,
            CharSequence[] items) {
        return createAlertDialogFromSequences(title, message,
                positiveButtonText, neutralButtonText, negativeButtonText,
                items, false);
    }

    /**
     * Every CharSequence alert overload ends here and creates an AlertDialogFragment.
     */
    public static DialogFragment createAlertDialogFromSequences(
            CharSequence title, CharSequence message,
            CharSequence positiveButtonText, CharSequence neutralButtonText,
            CharSequence negativeButtonText, CharSequence[] items,
            boolean cancelable) {
        return AlertDialogFragment.newInstance(title, message,
                positiveButtonText, neutralButtonText, negativeButtonText,
                items, cancelable);
    }

    // checkbox dialog
    public static DialogFragment createCheckBoxDialog(CharSequence title,
            int contentViewId, CharSequence positiveButtonText,
            CharSequence neutralButtonText, boolean cancelable) {
        // No negative button and no items. The neutral text becomes the checkbox label, not a
        // button.
        return createCheckBoxDialogFromSequences(title, contentViewId,
                positiveButtonText, neutralButtonText, null, null, cancelable);
    }

    public static DialogFragment createCheckBoxDialogFromSequences(
            CharSequence title, int contentViewId,
            CharSequence positiveButtonText, CharSequence neutralButtonText,
            CharSequence negativeButtonText, CharSequence[] items,
            boolean cancelable) {
        // contentViewId must be a layout resource, because the fragment inflates it into the
        // checkbox dialog's container.
        return CheckBoxDialogAlertDialogFragment.newInstance(title,
                contentViewId, positiveButtonText, neutralButtonText,
                negativeButtonText, items, cancelable);
    }

    // progress
    public static DialogFragment createProgressDialog(CharSequence message,
            boolean cancelable) {
        // Progress dialogs carry only a message. Whether they can be cancelled depends on the
        // fragment's cancelable flag.
        return ProgressDialogFragment
                .newInstance(message, cancelable);
    }

    public static DialogFragment createProgressDialog(Context context,
            int messageId, boolean cancelable) {
        // Unlike the alert and input resolvers, this one does not check messageId. The id must
        // exist, or Resources.getString throws Resources.NotFoundException.
        return ProgressDialogFragment
                .newInstance(context.getResources().getString(messageId), cancelable);
    }

    public static DialogFragment createProgressDialog(CharSequence message) {
        return ProgressDialogFragment
                .newInstance(message, false);
    }

    public static DialogFragment createProgressDialog(Context context,
            int messageId) {
        return ProgressDialogFragment
                .newInstance(context.getResources().getString(messageId), false);
    }

    // input
    public static DialogFragment createInputDialog(Context context,
            int titleId, int hintId) {
        return createInputDialog(context, titleId, hintId, false);
    }

    public static DialogFragment createInputDialog(Context context,
            int titleId, int hintId, boolean cancelable) {
        // The message slot gets unsetValue, so createInputDialog(ctx, title, hint) shows no
        // message.
        return createInputDialog(context, titleId, DialogFragmentUtil.unsetValue, hintId, cancelable);
    }

    public static DialogFragment createInputDialog(Context context,
            int titleId, int messageId, int hintId) {
        return createInputDialog(context, titleId, messageId, hintId, false);
    }

    public static DialogFragment createInputDialog(Context context,
            int titleId, int messageId, int hintId, boolean cancelable) {
        return createInputDialog(context, titleId, messageId, hintId,
                DialogFragmentUtil.unsetValue, cancelable);
    }

    public static DialogFragment createInputDialog(Context context,
            int titleId, int messageId, int hintId,
            int positiveButtonTextResourceId) {
        return createInputDialog(context, titleId, messageId, hintId,
                positiveButtonTextResourceId, false);
    }

    public static DialogFragment createInputDialog(Context context,
            int titleId, int messageId, int hintId,
            int positiveButtonTextResourceId, boolean cancelable) {
        return createInputDialog(context, titleId, messageId, hintId,
                positiveButtonTextResourceId, DialogFragmentUtil.unsetValue, cancelable);
    }

    public static DialogFragment createInputDialog(Context context,
            int titleId, int messageId, int hintId,
            int positiveButtonTextResourceId, int negativeButtonTextResourceId) {
        return createInputDialog(context, titleId, messageId, hintId,
                positiveButtonTextResourceId, negativeButtonTextResourceId, false);
    }

    public static DialogFragment createInputDialog(Context context,
            int titleId, int messageId, int hintId,
            int positiveButtonTextResourceId, int negativeButtonTextResourceId, boolean cancelable) {
        // Ids <= 0 resolve to null, as in the alert resolver, but these strings are not
        // newline-normalized.
        return createInputDialogFromSequences(
                titleId > 0 ? context.getString(titleId) : null,
                messageId > 0 ? context.getString(messageId) : null,
                hintId > 0 ? context.getString(hintId) : null,
                positiveButtonTextResourceId > 0 ? context.getString(positiveButtonTextResourceId) : null,
                negativeButtonTextResourceId > 0 ? context.getString(negativeButtonTextResourceId) : null, cancelable);
    }

    public static DialogFragment createInputDialog(CharSequence title,
            CharSequence inputHintText) {
        return createInputDialog(title, inputHintText, false);
    }

    public static DialogFragment createInputDialog(CharSequence title,
            CharSequence inputHintText, boolean cancelable) {
        // Here the title stays the title and the message is null, unlike the one-text alert
        // overload.
        return createInputDialog(title, null, inputHintText, cancelable);
    }

    public static DialogFragment createInputDialog(CharSequence title, CharSequence message,
            CharSequence inputHintText) {
        return createInputDialog(title, message, inputHintText, false);
    }

    public static DialogFragment createInputDialog(CharSequence title, CharSequence message,
            CharSequence inputHintText, boolean cancelable) {
        return createInputDialog(title, message, inputHintText, null, cancelable);
    }

    public static DialogFragment createInputDialog(CharSequence title, CharSequence message,
            CharSequence inputHintText, CharSequence positiveButtonText) {
        return createInputDialog(title, message, inputHintText,
                positiveButtonText, false);
    }

    public static DialogFragment createInputDialog(CharSequence title, CharSequence message,
            CharSequence inputHintText, CharSequence positiveButtonText,
            boolean cancelable) {
        return createInputDialogFromSequences(title, message, inputHintText,
                positiveButtonText, null, cancelable);
    }

    /**
     * The negative label is typed String here, while the other overloads take CharSequence. It is
     * still stored as a CharSequence.
     */
    public static DialogFragment createInputDialog(CharSequence title, CharSequence message,
            CharSequence inputHintText, CharSequence positiveButtonText,
            String negativeButtonText) {
        return createInputDialogFromSequences(title, message, inputHintText,
                positiveButtonText, negativeButtonText, false);
    }

    public static DialogFragment createInputDialogFromSequences(
            CharSequence title, CharSequence message,
            CharSequence inputHintText, CharSequence positiveButtonText,
            CharSequence negativeButtonText, boolean cancelable) {
        // Every input overload ends here and creates an InputDialogFragment.
        return InputDialogFragment.newInstance(title, message,
                inputHintText, positiveButtonText, negativeButtonText, cancelable);
    }

    /**
     * Every nested dialog extends this class. It acts as the DialogInterface click listener for
     * the builder's buttons and items and fans out each event to the collected listeners.
     */
    public static class CustomDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        /**
         * Filled in onAttach and onActivityCreated and emptied in onDetach. Each attach cycle
         * therefore starts from an empty list instead of piling up entries from earlier
         * attachments.
         */
        protected List<DialogFragmentUtil.DialogListener> listeners = new ArrayList<>();

        public CustomDialogFragment() {
        }

        // lifecycle
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The host context, normally the activity, is the first candidate listener. It is
            // added only if it implements DialogListener.
            if (context instanceof DialogFragmentUtil.DialogListener) {
                listeners.add((DialogFragmentUtil.DialogListener) context);
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Runs after onAttach, so getActivity() is set. The walk starts at the activity's
            // top-level fragment manager and picks up listener fragments at any nesting depth.
            collectListeners(getActivity().getSupportFragmentManager());
        }

        @Override
        public void onStart() {
            super.onStart();
            // android.R.id.message is the standard message view of framework dialogs. It is null
            // when the dialog has no such view, for example a dialog built from a custom view
            // without a message, and then link handling is skipped.
            TextView messageText = (TextView) getDialog().findViewById(android.R.id.message);
            if (messageText != null) {
                messageText.setLinkTextColor(getResources().getColor(R.color.color_accent));
                // Without LinkMovementMethod the link spans added below would be drawn but would
                // not respond to taps.
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
                // Only web URLs become links, so phone numbers and email addresses in the message
                // stay plain text.
                Linkify.addLinks(messageText, Linkify.WEB_URLS);
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
            // Clearing here drops references to the host and its fragments once the dialog is
            // detached, so no callback reaches them afterwards.
            listeners.clear();
        }

        // callbacks
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The bundle is fetched once and the same object goes to every listener. The subclass
            // override can add data, such as the typed input, before the loop runs.
            Bundle additionalBundle = getBundleArguments();
            for (DialogFragmentUtil.DialogListener listener : listeners) {
                listener.onClicked(getTag(), which, additionalBundle);
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // super runs first so the fragment's own dismissal handling finishes before listeners
            // react. A cancel normally leads to a dismiss as well, so listeners can receive both
            // onCancelled and onDismissed.
            super.onDismiss(dialog);
            for (DialogFragmentUtil.DialogListener listener : listeners) {
                listener.onDismissed(getTag());
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            for (DialogFragmentUtil.DialogListener listener : listeners) {
                listener.onCancelled(getTag());
            }
        }

        /**
         * Hook for subclasses to add data to the bundle sent with clicks. The base version returns
         * the fragment's own arguments.
         */
        public Bundle getBundleArguments() {
            return getArguments();
        }

        // private helpers
        private void collectListeners(FragmentManager fragmentManager) {
            // Null managers and null list entries are skipped, since a fragment manager's list can
            // contain null slots after removals.
            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            // A matching fragment is added even if it is a dialog or list
                            // fragment. This dialog, which is itself in the manager, would also be
                            // added if a subclass implemented DialogListener.
                            if (fragment instanceof DialogFragmentUtil.DialogListener) {
                                listeners.add((DialogFragmentUtil.DialogListener) fragment);
                            }
                            // The walk descends only into fragments that are attached and hosted,
                            // and never into dialog or list fragments, so their child managers are
                            // not searched.
                            if (!(fragment instanceof DialogFragment) && !(fragment instanceof ListFragment)
                                    && !fragment.isDetached() && fragment.getHost() != null) {
                                collectListeners(fragment.getChildFragmentManager());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws its own three buttons from the stacked_dialog layout instead of the builder's buttons.
     * Taps on them are routed into the shared DialogInterface click path.
     */
    public static class StackedAlertDialogFragment extends CustomDialogFragment implements
            View.OnClickListener {
        public StackedAlertDialogFragment() {
        }

        public static DialogFragment newInstance(CharSequence title,
                CharSequence message,
                CharSequence positiveButtonText,
                CharSequence neutralButtonText,
                CharSequence negativeButtonText,
                CharSequence[] items,
                boolean cancelable) {
            // Stores the same keys as AlertDialogFragment, so the two fragments accept the same
            // inputs.
            Bundle arguments = new Bundle();
            arguments.putCharSequence(DialogFragmentUtil.titleKey, title);
            arguments.putCharSequence(DialogFragmentUtil.messageKey, message);
            arguments.putCharSequence(DialogFragmentUtil.positiveButtonTextKey,
                    positiveButtonText);
            arguments.putCharSequence(DialogFragmentUtil.negativeButtonTextKey,
                    negativeButtonText);
            arguments.putCharSequence(DialogFragmentUtil.neutralButtonTextKey,
                    neutralButtonText);
            arguments.putCharSequenceArray(DialogFragmentUtil.itemsKey, items);

            StackedAlertDialogFragment dialogFragment = new StackedAlertDialogFragment();
            dialogFragment.setArguments(arguments);
            dialogFragment.setCancelable(cancelable);

            return dialogFragment;
        }

        @z
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog returned by super is discarded, and the builder result below is what gets
            // shown.
            super.onCreateDialog(savedInstanceState);

            CharSequence title = getArguments().getCharSequence(
                    DialogFragmentUtil.titleKey);
            CharSequence message = getArguments().getCharSequence(
                    DialogFragmentUtil.messageKey);
            CharSequence positiveButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.positiveButtonTextKey);
            CharSequence neutralButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.neutralButtonTextKey);
            CharSequence negativeButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.negativeButtonTextKey);
            CharSequence[] items = getArguments().getCharSequenceArray(
                    DialogFragmentUtil.itemsKey);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            // Inflated with a null parent because the dialog attaches the view itself through the
            // builder.
            View alertView = inflater.inflate(R.layout.stacked_dialog, null, false);

            builder.b(alertView);
            builder.a(title);
            builder.b(message);

            // Buttons with empty text are left as the layout defines them and get no listener, so
            // tapping them does nothing.
            if (!TextUtils.isEmpty(positiveButtonText)) {
                setupButton((Button) alertView.findViewById(R.id.positive_button), positiveButtonText);
            }
            if (!TextUtils.isEmpty(negativeButtonText)) {
                setupButton((Button) alertView.findViewById(R.id.negative_button), negativeButtonText);
            }
            if (!TextUtils.isEmpty(neutralButtonText)) {
                setupButton((Button) alertView.findViewById(R.id.neutral_button), neutralButtonText);
            }

            if (items != null) {
                // Item taps reach the inherited onClick with the item index as which. They do not
                // pass through the View click handler below.
                builder.setItems(items, StackedAlertDialogFragment.this);
            }

            return builder.b();
        }

        private void setupButton(Button button, CharSequence text) {
            // Labels are uppercased in the device's default locale, so "ok" shows as "OK".
            button.setText(text.toString().toUpperCase());
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Maps each layout button to the DialogInterface constant a standard button would
            // report, so listeners handle both kinds of dialog the same way.
            switch (v.getId()) {
                case R.id.negative_button:
                    onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                    break;
                case R.id.neutral_button:
                    onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
                    break;
                case R.id.positive_button:
                    onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                    break;
            }
            // Runs for every view click, including ids that match no case, so any click on a view
            // wired to this handler closes the dialog.
            dismiss();
        }
    }

    /**
     * Builds a standard AlertDialog from the stored arguments, with this fragment as the listener
     * for its buttons and items.
     */
    public static class AlertDialogFragment extends CustomDialogFragment {
        public AlertDialogFragment() {
        }

        public static DialogFragment newInstance(CharSequence title,
                CharSequence message,
                CharSequence positiveButtonText,
                CharSequence neutralButtonText,
                CharSequence negativeButtonText,
                CharSequence[] items,
                boolean cancelable) {
            Bundle arguments = new Bundle();
            arguments.putCharSequence(DialogFragmentUtil.titleKey, title);
            arguments.putCharSequence(DialogFragmentUtil.messageKey, message);
            arguments.putCharSequence(DialogFragmentUtil.positiveButtonTextKey,
                    positiveButtonText);
            arguments.putCharSequence(DialogFragmentUtil.negativeButtonTextKey,
                    negativeButtonText);
            arguments.putCharSequence(DialogFragmentUtil.neutralButtonTextKey,
                    neutralButtonText);
            arguments.putCharSequenceArray(DialogFragmentUtil.itemsKey, items);

            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            dialogFragment.setArguments(arguments);
            dialogFragment.setCancelable(cancelable);

            return dialogFragment;
        }

        @z
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The result of super is not used, and a fresh AlertDialog is built from the
            // arguments.
            super.onCreateDialog(savedInstanceState);

            CharSequence title = getArguments().getCharSequence(
                    DialogFragmentUtil.titleKey);
            CharSequence message = getArguments().getCharSequence(
                    DialogFragmentUtil.messageKey);
            CharSequence positiveButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.positiveButtonTextKey);
            CharSequence neutralButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.neutralButtonTextKey);
            CharSequence negativeButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.negativeButtonTextKey);
            CharSequence[] items = getArguments().getCharSequenceArray(
                    DialogFragmentUtil.itemsKey);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.a(title);
            builder.b(message);

            // Null or empty labels add no button, so a dialog made from a title alone has no
            // buttons. If it is not cancelable, it can then only be closed in code, for example
            // through dismissDialog.
            if (!TextUtils.isEmpty(positiveButtonText)) {
                builder.a(positiveButtonText, AlertDialogFragment.this);
            }
            if (!TextUtils.isEmpty(negativeButtonText)) {
                builder.b(negativeButtonText, AlertDialogFragment.this);
            }
            if (!TextUtils.isEmpty(neutralButtonText)) {
                builder.c(neutralButtonText, AlertDialogFragment.this);
            }
            // Items may appear alongside the message and buttons. A tap reports the item's index,
            // starting at 0, to the listeners.
            if (items != null) {
                builder.setItems(items, AlertDialogFragment.this);
            }

            return builder.b();
        }
    }

    public static class CheckBoxDialogAlertDialogFragment extends CustomDialogFragment {
        /**
         * Set in onCreateDialog and read in onClick. The null check there covers clicks that
         * arrive before the dialog is built.
         */
        private CheckBox checkBox;

        public CheckBoxDialogAlertDialogFragment() {
        }

        public static DialogFragment newInstance(CharSequence title,
                int contentViewId,
                CharSequence positiveButtonText,
                CharSequence neutralButtonText,
                CharSequence negativeButtonText,
                CharSequence[] items,
                boolean cancelable) {
            Bundle arguments = new Bundle();
            arguments.putCharSequence(DialogFragmentUtil.titleKey, title);
            // Stored as an int, so onCreateDialog reads it with getInt, which returns 0 when the
            // key is missing.
            arguments.putInt(DialogFragmentUtil.contentViewIdKey, contentViewId);
            arguments
                    .putCharSequence(DialogFragmentUtil.positiveButtonTextKey, positiveButtonText);
            arguments
                    .putCharSequence(DialogFragmentUtil.negativeButtonTextKey, negativeButtonText);
            arguments.putCharSequence(DialogFragmentUtil.neutralButtonTextKey, neutralButtonText);
            arguments.putCharSequenceArray(DialogFragmentUtil.itemsKey, items);

            CheckBoxDialogAlertDialogFragment dialogFragment = new CheckBoxDialogAlertDialogFragment();
            dialogFragment.setArguments(arguments);
            dialogFragment.setCancelable(cancelable);

            return dialogFragment;
        }

        @z
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // As in the other fragments, super's dialog is discarded.
            super.onCreateDialog(savedInstanceState);

            CharSequence title = getArguments().getCharSequence(DialogFragmentUtil.titleKey);
            int contentViewId = getArguments().getInt(DialogFragmentUtil.contentViewIdKey);
            CharSequence positiveButtonText = getArguments().getCharSequence(
                    DialogFragmentUtil.positiveButtonTextKey);
            CharSequence neutralButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.neutralButtonTextKey);
            CharSequence negativeButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.negativeButtonTextKey);
            CharSequence[] items = getArguments().getCharSequenceArray(DialogFragmentUtil.itemsKey);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View alertView = inflater.inflate(R.layout.layout_checkbox_dialog, null, false);
            TextView cbtitle = (TextView) alertView.findViewById(R.id.checkbox_dialog_title);
            // The title goes into the layout's own title view rather than through the builder.
            cbtitle.setText(title);
            checkBox = (CheckBox) alertView.findViewById(R.id.confirmCheckbox);
            FrameLayout container = (FrameLayout) alertView.findViewById(R.id.checkbox_container);
            // The caller's layout is inflated into the container. An id that is not a layout
            // resource fails here when the dialog is built.
            View view = inflater.inflate(contentViewId, null, false);
            container.addView(view);
            builder.b(alertView);
            if (!TextUtils.isEmpty(positiveButtonText)) {
                builder.a(positiveButtonText, CheckBoxDialogAlertDialogFragment.this);
            }
            if (!TextUtils.isEmpty(negativeButtonText)) {
                builder.b(negativeButtonText, CheckBoxDialogAlertDialogFragment.this);
            }
            if (!TextUtils.isEmpty(neutralButtonText)) {
                // The neutral text labels the checkbox. No neutral button is added, so a neutral
                // click reaches listeners only through the remapping in onClick.
                checkBox.setText(neutralButtonText);
            }
            if (items != null) {
                // Item taps keep their index as which. Only BUTTON_POSITIVE is remapped in
                // onClick.
                builder.setItems(items, CheckBoxDialogAlertDialogFragment.this);
            }

            return builder.b();
        }

        // A positive click with the checkbox ticked is reported as a neutral click.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which == DialogInterface.BUTTON_POSITIVE
                                && checkBox != null && checkBox.isChecked() ? DialogInterface.BUTTON_NEUTRAL : which);
        }
    }

    /**
     * Adds an EditText to a standard alert. Its current text is put into the click bundle under
     * inputTextKey.
     */
    public static class InputDialogFragment extends CustomDialogFragment {
        /**
         * This key carries the prefilled text into the fragment, the current text out with each
         * click, and the text into saved state.
         */
        public static final String inputTextKey = "input_text";
        /**
         * Assigned in onCreateDialog. getBundleArguments and onSaveInstanceState dereference it,
         * so both need the dialog to be built first.
         */
        private EditText editText;

        public InputDialogFragment() {
        }

        public static DialogFragment newInstance(CharSequence title,
                CharSequence message,
                CharSequence inputHintText,
                CharSequence positiveButtonText,
                CharSequence negativeButtonText,
                boolean cancelable) {
            Bundle arguments = new Bundle();
            arguments.putCharSequence(DialogFragmentUtil.titleKey, title);
            arguments.putCharSequence(DialogFragmentUtil.messageKey, message);
            arguments.putCharSequence(DialogFragmentUtil.positiveButtonTextKey,
                    positiveButtonText);
            arguments.putCharSequence(DialogFragmentUtil.negativeButtonTextKey,
                    negativeButtonText);
            // The text passed as inputHintText is stored under inputTextKey and later set as the
            // field's text, not as a hint, so it shows up as editable content.
            arguments.putCharSequence(inputTextKey,
                    inputHintText);

            InputDialogFragment dialogFragment = new InputDialogFragment();
            dialogFragment.setArguments(arguments);
            dialogFragment.setCancelable(cancelable);

            return dialogFragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);

            CharSequence title = getArguments().getCharSequence(
                    DialogFragmentUtil.titleKey);
            CharSequence message = getArguments().getCharSequence(
                    DialogFragmentUtil.messageKey);
            CharSequence positiveButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.positiveButtonTextKey);
            CharSequence negativeButtonText = getArguments()
                    .getCharSequence(DialogFragmentUtil.negativeButtonTextKey);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.a(title);
            builder.b(message);

            if (!TextUtils.isEmpty(positiveButtonText)) {
                builder.a(positiveButtonText, InputDialogFragment.this);
            }
            if (!TextUtils.isEmpty(negativeButtonText)) {
                builder.b(negativeButtonText, InputDialogFragment.this);
            }

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.input_dialog_content,
                    null);
            editText = (EditText) view.findViewById(android.R.id.edit);
            // getString returns null when the stored value is not a String. Resource-based
            // overloads always store a String from Context.getString.
            editText.setText(getArguments().getString(inputTextKey));
            // Returning false lets the default editor-action handling proceed, so the listener
            // changes no behavior.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            builder.b(view);

            return builder.b();
        }

        @Override
        public Bundle getBundleArguments() {
            // Writes into the bundle from getArguments, so after a click the fragment's arguments
            // also hold the latest typed text under inputTextKey. Example: typing "abc" and
            // pressing the positive button sends onClicked(tag, BUTTON_POSITIVE, bundle) with
            // bundle.getString("input_text") equal to "abc".
            Bundle additionalBundle = super.getBundleArguments();
            additionalBundle.putString(inputTextKey, editText.getText().toString());
            return additionalBundle;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Needs editText to be set. A state save before the dialog is created would throw
            // NullPointerException.
            outState.putString(inputTextKey, editText.getText().toString());
        }
    }

    /**
     * Shows an indeterminate-style ProgressDialog with only a message. It has no buttons, so
     * listeners hear from it only through cancel and dismiss.
     */
    public static class ProgressDialogFragment extends CustomDialogFragment {
        public ProgressDialogFragment() {
        }

        public static DialogFragment newInstance(CharSequence message,
                boolean cancelable) {
            Bundle arguments = new Bundle();
            // Only the message is stored, and a null message is stored as null.
            arguments.putCharSequence(DialogFragmentUtil.messageKey, message);

            ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
            dialogFragment.setArguments(arguments);
            dialogFragment.setCancelable(cancelable);

            return dialogFragment;
        }

        @z
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);

            CharSequence message = getArguments().getCharSequence(DialogFragmentUtil.messageKey);
            // The ProgressDialog is returned directly. Its message view is picked up by onStart in
            // the base class, so URLs in the message become links there too.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(message);

            return dialog;
        }
    }
}
