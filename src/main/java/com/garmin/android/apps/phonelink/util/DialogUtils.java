/*
 * Builds dialog fragments and shows or closes them by tag. Each dialog type keeps its title,
 * message, button texts and items in its arguments bundle, so the dialog can be rebuilt from those
 * values alone. The static factory overloads narrow step by step, filling each missing value with
 * null, false or unsetValue, until they reach one newInstance per dialog type; the resource-id
 * variants first turn ids above zero into strings. All dialog types share BaseDialog's listener
 * list and report cancel, dismiss and click events to it with the dialog's tag, which showDialog
 * and dismissDialog also use to find the fragment.
 */
package com.garmin.android.apps.phonelink.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.contracts.Assertion;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and nested static dialog classes. The bundle keys below are shared by
 * every dialog type, so renaming one changes how all of them store and read their values.
 */
public class DialogUtils {
    public static final String EMPTY = "";

    /**
     * Argument keys are used twice: when newInstance stores a value and when onCreateDialog reads
     * it back. Both sides must use the same key for a value to arrive.
     */
    public static String titleKey = "title";
    public static String messageKey = "message";
    public static String contentViewIdKey = "contentViewId";
    /**
     * These hold button texts. CheckBoxDialog reuses the neutral key for its checkbox label
     * because it has no neutral button.
     */
    public static String positiveButtonKey = "positive_button_text";
    public static String negativeButtonKey = "negative_button_text";
    public static String neutralButtonKey = "neutral_button_text";
    /**
     * Holds a CharSequence array. When present, the dialog shows it as a list and reports a tap
     * with the item's position as which.
     */
    public static String itemsKey = "items";

    /**
     * Marks an id that was not given. The resource-id factories only look up ids above zero, so -1
     * leaves that text null and the matching title, message or button is left out.
     */
    public static int unsetValue = -1;

    /**
     * BaseDialog calls these on the attached context and on fragments in the activity's fragment
     * tree that implement it. The tag argument lets one listener tell several dialogs apart.
     */
    public interface DialogListener {
        /**
         * When user cancelled dialog
         */
        void onCancelled2(String tag);

        /**
         * When the dialog has been dismissed
         */
        void onDismissed(String tag);

        /**
         * When user clicked the button with the specified id.
         */
        void onButtonClicked(String tag, int which, Bundle results);
    }

    /**
     * Base of each dialog here. It owns the listener list and is itself the
     * DialogInterface.OnClickListener given to the builders, so every builder button and list item
     * ends in onClick, which sends getResults() to all listeners.
     */
    public static class BaseDialog extends DialogFragment implements
            DialogInterface.OnClickListener {
        /**
         * Filled in onAttach and onActivityCreated and emptied in onDetach, so each attachment
         * builds the list afresh.
         */
        protected List<DialogListener> listeners = new ArrayList<>();

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Attach the context if it's a listener
            if (context instanceof DialogListener) {
                // The host activity is added first, before the fragments found in
                // onActivityCreated, so it is notified ahead of them.
                listeners.add((DialogListener)context);
            }
        }

        @Override
        public void onActivityCreated(Bundle bundle) {
            super.onActivityCreated(bundle);

            // Runs after onAttach, once the activity's fragments exist. The search starts at the
            // activity's own manager, so listening fragments beside this dialog are reached as
            // well as nested ones outside dialog and list fragments.
            collectListeners(getActivity().getSupportFragmentManager());
        }

        /**
         * Collects any polymorphic DialogListeners down the hierarchy.
         */
        private void collectListeners(FragmentManager fm) {
            // A missing manager or fragment list ends this branch of the recursion.
            if (fm == null || fm.getFragments() == null) {
                return;
            }

            for (Fragment fragment : fm.getFragments()) {
                // The fragment list can contain null slots, which are skipped.
                if (fragment == null) {
                    continue;
                }

                // A fragment is added before the type check below, so dialog fragments and list
                // instances can still listen; only their children are not searched.
                if (fragment instanceof DialogListener) {
                    listeners.add((DialogListener)fragment);
                }

                if (fragment instanceof DialogFragment || fragment instanceof ListFragment) {
                    continue;
                }

                // Traverse into child fragment managers to find listeners
                if (!fragment.isDetached() && fragment.getHost() != null) {
                    // Only attached fragments with a host have a usable child manager. A detached
                    // fragment still counts as a listener, but its children are not visited.
                    collectListeners(fragment.getChildFragmentManager());
                }
            }
        }

        @Override
        public void onStart() {
            // android.R.id.message is the message view of the framework dialog layouts, and it
            // exists only once the dialog has been created. That is why links are set up here
            // rather than in onCreateDialog.
            super.onStart();
            // Set the movement method to enable links
            TextView textView = (TextView) getDialog().findViewById(android.R.id.message);
            // A dialog with no such view, for example one whose message area is a custom layout,
            // skips the link setup.
            if (textView != null) {
                textView.setLinkTextColor(getResources().getColor(R.color.phonelink_primary));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Linkify turns web addresses in the message into link spans. The
                // LinkMovementMethod set above makes taps on those spans open the link instead of
                // being ignored.
                Linkify.addLinks(textView, Linkify.WEB_URLS);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs on a back press or an outside touch when the dialog is cancelable. The dialog
            // then closes, so listeners receive onDismissed from onDismiss after onCancelled2.
            super.onCancel(dialog);
            for (DialogListener dialogListener : listeners) {
                dialogListener.onCancelled2(getTag());
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs on every close: after a cancel, after a button that closes the dialog, or
            // through dismissDialog. Listeners can therefore treat onDismissed as the final event
            // for a tag.
            super.onDismiss(dialog);
            for (DialogListener dialogListener : listeners) {
                dialogListener.onDismissed(getTag());
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Results are fetched once and the same bundle is passed to each listener in list
            // order, so a listener that changes it changes what later listeners see.
            Bundle results = getResults();
            for (DialogListener dialogListener : listeners) {
                dialogListener.onButtonClicked(getTag(), which, results);
            }
        }

        /**
         * By default the results are the arguments bundle, so listeners receive the values the
         * dialog was built from. InputDialog adds the typed text to it.
         */
        public Bundle getResults() {
            return getArguments();
        }

        @Override
        public void onDetach() {
            super.onDetach();

            // Pairs with the adds in onAttach and onActivityCreated; without it, a reattached
            // dialog would call each listener twice.
            listeners.clear();
        }
    }

    /**
     * Progress dialog showing only a message. It has no buttons, so its listeners only ever
     * receive cancel and dismiss events.
     */
    public static class WaitDialog extends BaseDialog {
        public static DialogFragment newInstance(CharSequence message,
                                                 boolean isCancelable) {
            Bundle bundle = new Bundle();
            // The message is kept in the arguments rather than a field, so a dialog recreated by
            // the fragment manager shows the same text.
            bundle.putCharSequence(messageKey, message);

            WaitDialog dialog = new WaitDialog();
            dialog.setArguments(bundle);
            // With false, back presses and outside touches do not close it; it stays open until
            // code dismisses it, for example through dismissDialog.
            dialog.setCancelable(isCancelable);
            return dialog;
        }

        @Override
        public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);
            // Reads back the message stored by newInstance.
            CharSequence message = getArguments().getCharSequence(messageKey);

            // ProgressDialog uses the spinner style by default, which matches the progress-wheel
            // factories below.
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(message);
            return progressDialog;
        }
    }

    /**
     * Standard alert with an optional title, message, up to three buttons and an item list, each
     * shown only when supplied. This dialog is the click listener for all of them, so every choice
     * reaches BaseDialog.onClick.
     */
    public static class OptionsDialog extends BaseDialog {
        public static DialogFragment newInstance(CharSequence title, CharSequence message,
                                                 CharSequence positive, CharSequence neutral, CharSequence negative, CharSequence[] items, boolean isCancelable) {
            // Null values are stored as null entries and read back as null, which the builder
            // treats as no title or no message.
            Bundle bundle = new Bundle();
            bundle.putCharSequence(titleKey, title);
            bundle.putCharSequence(messageKey, message);
            bundle.putCharSequence(positiveButtonKey, positive);
            bundle.putCharSequence(negativeButtonKey, negative);
            bundle.putCharSequence(neutralButtonKey, neutral);
            bundle.putCharSequenceArray(itemsKey, items);

            OptionsDialog optionsDialog = new OptionsDialog();
            optionsDialog.setArguments(bundle);
            optionsDialog.setCancelable(isCancelable);
            return optionsDialog;
        }

        /**
         * Builds the dialog from the values stored in the arguments.
         */
        @Override
        public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);
            CharSequence title = getArguments().getCharSequence(titleKey);
            CharSequence message = getArguments().getCharSequence(messageKey);
            CharSequence positiveButton = getArguments().getCharSequence(positiveButtonKey);
            CharSequence neutralButton = getArguments().getCharSequence(neutralButtonKey);
            CharSequence negativeButton = getArguments().getCharSequence(negativeButtonKey);
            CharSequence[] items = getArguments().getCharSequenceArray(itemsKey);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(title);
            builder.setMessage(message);

            // TextUtils.isEmpty is true for both null and zero-length text, so an unset label and
            // a blank label both leave the button out.
            if (!TextUtils.isEmpty(positiveButton)) {
                builder.setPositiveButton(positiveButton, this);
            }

            if (!TextUtils.isEmpty(negativeButton)) {
                builder.setNegativeButton(negativeButton, this);
            }

            if (!TextUtils.isEmpty(neutralButton)) {
                builder.setNeutralButton(neutralButton, this);
            }

            if (items != null) {
                // Item taps arrive in the same onClick with which set to the item's position (0
                // for the first item). Buttons use the negative DialogInterface constants, so
                // listeners can tell the two apart by sign.
                builder.setItems(items, this);
            }

            return builder.create();
        }
    }

    /**
     * Puts its buttons in the custom dialog_three_button layout instead of the builder's button
     * bar. Each button is wired to onClick(View), which turns the pressed view into the standard
     * DialogInterface button code, tells the listeners and then closes the dialog.
     */
    public static class ThreeButtonDialog extends BaseDialog implements View.OnClickListener {

        public static DialogFragment newInstance(CharSequence title, CharSequence message,
                                                 CharSequence positive, CharSequence neutral, CharSequence negative,
                                                 CharSequence[] items, boolean isCancelable) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence(titleKey, title);
            bundle.putCharSequence(messageKey, message);
            bundle.putCharSequence(positiveButtonKey, positive);
            bundle.putCharSequence(negativeButtonKey, negative);
            bundle.putCharSequence(neutralButtonKey, neutral);
            bundle.putCharSequenceArray(itemsKey, items);

            ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog();
            threeButtonDialog.setArguments(bundle);
            threeButtonDialog.setCancelable(isCancelable);
            return threeButtonDialog;
        }

        private void setButtonText(Button button, CharSequence text) {
            // Upper-cases the label, so "Cancel" is shown as "CANCEL". Only buttons that receive
            // text here get a click listener.
            button.setText(text.toString().toUpperCase());
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The view with id empty_view acts as the negative button, matching where
            // onCreateDialog places the negative text.
            switch (v.getId()) {
                case R.id.empty_view:
                    // Calls BaseDialog.onClick, so listeners get the same which values as with
                    // builder buttons: -2 for negative, -3 for neutral and -1 for positive.
                    onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                    break;
                case R.id.neutral:
                    onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
                    break;
                case R.id.positive:
                    onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                    break;
                default:
                    break;
            }

            // Buttons in a custom layout do not close the dialog by themselves as builder buttons
            // do, so it is dismissed here after the listeners have run. A click from any other
            // view id also closes the dialog, but without notifying the listeners.
            dismiss();
        }

        /**
         * Builds the dialog from the values stored in the arguments.
         */
        @Override
        public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);

            CharSequence title = getArguments().getCharSequence(titleKey);
            CharSequence message = getArguments().getCharSequence(messageKey);
            CharSequence positiveButton = getArguments().getCharSequence(positiveButtonKey);
            CharSequence neutralButton = getArguments().getCharSequence(neutralButtonKey);
            CharSequence negativeButton = getArguments().getCharSequence(negativeButtonKey);
            CharSequence[] items = getArguments().getCharSequenceArray(itemsKey);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Inflated without a parent because the builder attaches the view through setView.
            View view = inflater.inflate(R.layout.dialog_three_button, null, false);

            builder.setView(view);
            builder.setTitle(title);
            builder.setMessage(message);

            // A button without text is left as the layout defines it and gets no click listener,
            // so tapping it does nothing.
            if (!TextUtils.isEmpty(positiveButton)) {
                Button button = view.findViewById(R.id.positive);
                setButtonText(button, positiveButton);
            }

            if (!TextUtils.isEmpty(negativeButton)) {
                Button button = view.findViewById(R.id.empty_view);
                setButtonText(button, negativeButton);
            }

            if (!TextUtils.isEmpty(neutralButton)) {
                Button button = view.findViewById(R.id.neutral);
                setButtonText(button, neutralButton);
            }

            if (items != null) {
                // Item taps go to BaseDialog's DialogInterface onClick, not to onClick(View), so
                // they do not pass through the dismiss call there.
                builder.setItems(items, this);
            }

            return builder.create();
        }

    }

    /**
     * Dialog with a title, a caller-chosen content layout and a checkbox. A positive click with
     * the box ticked is reported as neutral, so listeners learn the checkbox state from the which
     * value alone.
     */
    public static class CheckBoxDialog extends BaseDialog {

        /**
         * Assigned in onCreateDialog and null before then, which onClick checks for.
         */
        private CheckBox checkBox;

        public static DialogFragment newInstance(CharSequence title, int contentViewId,
                                                 CharSequence positive, CharSequence checkBoxText, CharSequence negative, CharSequence[] items,
                                                 boolean isCancelable) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence(titleKey, title);
            // contentViewId is a layout resource id that onCreateDialog inflates into the content
            // frame. An id that names no layout makes that inflation throw.
            bundle.putInt(contentViewIdKey, contentViewId);
            bundle.putCharSequence(positiveButtonKey, positive);
            bundle.putCharSequence(negativeButtonKey, negative);
            // Stored under the neutral key because this dialog has no neutral button;
            // onCreateDialog reads it back as neutralButton and uses it as the checkbox label.
            bundle.putCharSequence(neutralButtonKey, checkBoxText);
            bundle.putCharSequenceArray(itemsKey, items);

            CheckBoxDialog checkBoxDialog = new CheckBoxDialog();
            checkBoxDialog.setArguments(bundle);
            checkBoxDialog.setCancelable(isCancelable);
            return checkBoxDialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // For example, positive (-1) with the box ticked becomes neutral (-3), and positive
            // with the box unticked stays -1. Negative clicks and item positions pass through
            // unchanged.
            if (checkBox != null && which == DialogInterface.BUTTON_POSITIVE
                    && checkBox.isChecked()) {
                which = DialogInterface.BUTTON_NEUTRAL;
            }

            super.onClick(dialog, which);
        }

        @Override
        public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);

            CharSequence title = getArguments().getCharSequence(titleKey);
            int contentViewId = getArguments().getInt(contentViewIdKey);
            CharSequence positiveButton = getArguments().getCharSequence(positiveButtonKey);
            CharSequence neutralButton = getArguments().getCharSequence(neutralButtonKey);
            CharSequence negativeButton = getArguments().getCharSequence(negativeButtonKey);
            CharSequence[] items = getArguments().getCharSequenceArray(itemsKey);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_checkbox, null, false);
            // The title is drawn by the layout's own title view instead of the builder's title.
            TextView titleView = view.findViewById(R.id.title);
            titleView.setText(title);
            checkBox = view.findViewById(R.id.checkBox);

            FrameLayout contentView = view.findViewById(R.id.content);
            // The caller's layout is inflated without a parent and then added to the frame. Its
            // root's layout attributes are therefore dropped and the frame's default layout
            // parameters apply.
            View contentLayout = inflater.inflate(contentViewId, null, false);
            contentView.addView(contentLayout);

            builder.setView(view);

            if (!TextUtils.isEmpty(positiveButton)) {
                builder.setPositiveButton(positiveButton, this);
            }

            if (!TextUtils.isEmpty(negativeButton)) {
                builder.setNegativeButton(negativeButton, this);
            }

            if (!TextUtils.isEmpty(neutralButton)) {
                // No neutral button is added; the text only labels the checkbox. Without it, the
                // checkbox keeps the text its layout gives it.
                checkBox.setText(neutralButton);
            }

            if (items != null) {
                builder.setItems(items, this);
            }

            return builder.create();
        }
    }

    /**
     * A dialog that presents a message, an input field, a positive and a negative button
     */
    public static class InputDialog extends BaseDialog {

        /**
         * Assigned in onCreateDialog and read by getResults and onSaveInstanceState, so both rely
         * on the dialog having been created first.
         */
        private EditText editText;

        /**
         * Key for the starting text in the arguments and for the typed text in the results and the
         * saved state.
         */
        public static final String inputTextKey = "input_text";

        public static DialogFragment newInstance(CharSequence title, CharSequence message,
                                                 CharSequence inputText, CharSequence positiveButton, CharSequence negativeButton,
                                                 boolean isCancelable) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence(titleKey, title);
            bundle.putCharSequence(messageKey, message);
            bundle.putCharSequence(positiveButtonKey, positiveButton);
            bundle.putCharSequence(negativeButtonKey, negativeButton);
            bundle.putCharSequence(inputTextKey, inputText);

            InputDialog inputDialog = new InputDialog();
            inputDialog.setArguments(bundle);
            inputDialog.setCancelable(isCancelable);
            return inputDialog;
        }

        @Override
        public Bundle getResults() {
            Bundle results = super.getResults();
            // super.getResults() is the arguments bundle itself, so the typed text is also written
            // into the arguments, and a later onCreateDialog starts with it. For example, with
            // starting text "Home", typing "Work" and tapping positive gives listeners "Work"
            // under inputTextKey.
            results.putString(inputTextKey, editText.getText().toString());
            return results;

        }

        /**
         * Builds the dialog from the values stored in the arguments.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            {
                super.onCreateDialog(savedInstanceState);

                CharSequence title = getArguments().getCharSequence(titleKey);
                CharSequence message = getArguments().getCharSequence(messageKey);
                CharSequence positiveButton = getArguments().getCharSequence(positiveButtonKey);
                CharSequence negativeButton = getArguments().getCharSequence(negativeButtonKey);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(title);
                builder.setMessage(message);

                if (!TextUtils.isEmpty(positiveButton)) {
                    builder.setPositiveButton(positiveButton, this);
                }

                if (!TextUtils.isEmpty(negativeButton)) {
                    builder.setNegativeButton(negativeButton, this);
                }

                // The builder places this view below the message, so the input field appears under
                // the text set above.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input, null);

                // The layout's field must use the id android.R.id.edit, because getResults and
                // onSaveInstanceState read it through this reference.
                editText = view.findViewById(android.R.id.edit);

                editText.setText(getArguments().getString(inputTextKey));

                // Returning false leaves keyboard actions such as done to the default handling.
                // Pressing it neither reports a result nor closes the dialog.
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        {
                            return false;
                        }
                    }
                });

                builder.setView(view);
                return builder.create();
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Stores the text currently in the field under inputTextKey in the saved state.
            outState.putString(inputTextKey, editText.getText().toString());
        }
    }

    /**
     * Start a dialog of progress wheel type.
     */
    public static DialogFragment newProgressDialog(Context context, int messageId) {
        // The progress overloads all end in WaitDialog.newInstance, and isCancelable is false
        // unless it is given.
        return newProgressDialog(context, messageId, false);
    }

    /**
     * Start a dialog of progress wheel type.
     */
    public static DialogFragment newProgressDialog(Context context, int messageId,
                                                   boolean isCancelable) {
        // The id is resolved immediately, so the dialog keeps the text, not the id. An unknown id
        // throws from getString.
        String message = context.getResources().getString(messageId);
        return newProgressDialog(message, isCancelable);
    }

    /**
     * Start a dialog of progress wheel type.
     */
    public static DialogFragment newProgressDialog(CharSequence message) {
        return newProgressDialog(message, false);
    }

    /**
     * Start a dialog of progress wheel type.
     */
    public static DialogFragment newProgressDialog(CharSequence message,
                                                   boolean isCancelable) {
        return WaitDialog.newInstance(message, isCancelable);
    }

    /**
     * New an input dialog that has a message and a positive button.
     */
    public static DialogFragment newDialog(Context context, int messageId, int positiveId) {
        // Start of the resource-id input-dialog chain. Each step sets one missing id to
        // unsetValue, first the input text, then the title, then the negative button, until the
        // full overload resolves them and builds an InputDialog.
        return newDialog(context, messageId, positiveId, false);
    }

    /**
     * New an input dialog that has a message and a positive button.
     */
    public static DialogFragment newDialog(Context context, int messageId, int positiveId,
                                           boolean isCancelable) {
        return newDialog(context, messageId, unsetValue, positiveId, isCancelable);
    }

    /**
     * New a dialog that has a title, a message and a positive button: every caller passes these
     * three, so it builds no input field.
     */
    public static DialogFragment newDialog(Context context, int titleId, int messageId,
                                           int positiveId) {
        // Because this goes through newOptionsDialog, the title and message get its newline
        // collapsing, which the InputDialog path does not apply.
        return newOptionsDialog(context, titleId, messageId, positiveId, false);
    }

    /**
     * New an input dialog that has a message, an input text and a positive button.
     */
    public static DialogFragment newDialog(Context context, int messageId, int inputTextId,
                                           int positiveId, boolean isCancelable) {
        return newDialog(context, unsetValue, messageId, inputTextId, positiveId, isCancelable);
    }

    /**
     * New an input dialog that has a title, a message, an input text and a positive button.
     */
    public static DialogFragment newDialog(Context context, int titleId, int messageId,
                                           int inputTextId, int positiveId) {
        return newDialog(context, titleId, messageId, inputTextId, positiveId, false);
    }

    /**
     * New an input dialog that has a title, a message, an input text and a positive button.
     */
    public static DialogFragment newDialog(Context context, int titleId, int messageId,
                                           int inputTextId, int positiveId, boolean isCancelable) {
        return newDialog(context, titleId, messageId, inputTextId, positiveId, unsetValue,
                isCancelable);
    }

    /**
     * New an input dialog that has a message, an input text, a positive button and a negative button.
     */
    public static DialogFragment newDialog(Context context, int titleId, int messageId,
                                           int inputTextId, int positiveId, int negativeId) {
        return newDialog(context, titleId, messageId, inputTextId, positiveId, negativeId,
                false);
    }

    /**
     * New an input dialog that has a message, an input text, a positive button and a negative button.
     */
    public static DialogFragment newDialog(Context context, int titleId, int messageId,
                                           int inputTextId, int positiveId, int negativeId,
                                           boolean isCancelable) {

        CharSequence title = null, message = null, inputText = null, positiveButton = null, negativeButton = null;

        // Only ids above zero are looked up. Zero and unsetValue leave the value null, so titleId
        // -1 gives a dialog without a title.
        if (titleId > 0) {
            title = context.getString(titleId);
        }

        if (messageId > 0) {
            message = context.getString(messageId);
        }

        if (inputTextId > 0) {
            inputText = context.getString(inputTextId);
        }

        if (positiveId > 0) {
            positiveButton = context.getString(positiveId);
        }

        if (negativeId > 0) {
            negativeButton = context.getString(negativeId);
        }

        // Passes the resolved texts to the CharSequence chain, which ends in
        // InputDialog.newInstance.
        return newDialog(title, message, inputText, positiveButton, negativeButton, isCancelable);
    }

    /**
     * Start of the CharSequence input-dialog chain. Each step fills one missing piece with null,
     * first the input text, then the title, then the negative button, so the InputDialog shows
     * only what was given.
     */
    public static DialogFragment newDialog(CharSequence message, CharSequence positive) {
        return newDialog(message, positive, false);
    }

    public static DialogFragment newDialog(CharSequence message, CharSequence positive,
                                           boolean isCancelable) {
        return newDialog(message, null, positive, isCancelable);
    }

    public static DialogFragment newDialog(CharSequence message, CharSequence inputText,
                                           CharSequence positive) {
        return newDialog(message, inputText, positive, false);
    }

    public static DialogFragment newDialog(CharSequence message, CharSequence inputText,
                                           CharSequence positive, boolean isCancelable) {
        return newDialog(null, message, inputText, positive, isCancelable);
    }

    public static DialogFragment newDialog(CharSequence title, CharSequence message,
                                           CharSequence inputText, CharSequence positive) {
        return newDialog(title, message, inputText, positive, false);
    }

    public static DialogFragment newDialog(CharSequence title, CharSequence message,
                                           CharSequence inputText, CharSequence positive, boolean isCancelable) {
        return newDialog(title, message, inputText, positive, null, isCancelable);
    }

    public static DialogFragment newDialog(CharSequence title, CharSequence message,
                                           CharSequence inputText, CharSequence positive, String negative) {
        return newDialog(title, message, inputText, positive, negative, false);
    }

    public static DialogFragment newDialog(CharSequence title, CharSequence message,
                                           CharSequence inputText, CharSequence positive, CharSequence negative,
                                           boolean isCancelable) {
        // An InputDialog has positive and negative buttons only; it has no neutral button and no
        // item list.
        return InputDialog.newInstance(title, message, inputText, positive, negative, isCancelable);
    }

    /**
     * New a dialog that has a title, a content view, a text checkbox, a positive button and a negative button.
     */
    public static DialogFragment newDialog(CharSequence title, int contentViewId, CharSequence positive,
                                           CharSequence checkBoxText, CharSequence negative, CharSequence[] items,
                                           boolean isCancelable) {
        // checkBoxText becomes the checkbox label, not a button. The CheckBoxDialog description
        // above explains how a ticked box changes the reported click.
        return CheckBoxDialog.newInstance(title, contentViewId, positive, checkBoxText, negative, items, isCancelable);
    }

    /**
     * New a dialog that has a title, a content view, a text checkbox and a positive button.
     */
    public static DialogFragment newDialog(CharSequence title, int contentViewId, CharSequence positive,
                                           CharSequence checkBoxText, boolean isCancelable) {
        // Leaves out the negative button and the item list by passing null for both.
        return newDialog(title, contentViewId, positive, checkBoxText, null, null, isCancelable);
    }

    /**
     * New a dialog that has a message.
     */
    public static DialogFragment newOptionsDialog(Context context, int messageId) {
        // Start of the resource-id options chain. Each step fills one missing id with unsetValue,
        // which the full overload skips.
        return newOptionsDialog(context, messageId, false);
    }

    /**
     * New a dialog that has a message.
     */
    public static DialogFragment newOptionsDialog(Context context, int messageId,
                                            boolean isCancelable) {
        // newOptionsDialog variants build an OptionsDialog: no input field, and buttons only where text
        // is given.
        return newOptionsDialog(context, unsetValue, messageId, isCancelable);
    }

    /**
     * New a dialog that has a title and a message.
     */
    public static DialogFragment newOptionsDialog(Context context, int titleId, int messageId) {
        return newOptionsDialog(context, titleId, messageId, false);
    }

    /**
     * New a dialog that has a title and a message.
     */
    public static DialogFragment newOptionsDialog(Context context,
                                            int titleId, int messageId, boolean isCancelable) {
        return newOptionsDialog(context, titleId, messageId, unsetValue, isCancelable);
    }

    /**
     * New a dialog that has a message and a positive button.
     */
    public static DialogFragment newOptionsDialog(Context context, int titleId, int messageId,
                                            int positiveId) {
        return newOptionsDialog(context, titleId, messageId, positiveId, false);
    }

    /**
     * New a dialog that has a message and a positive button.
     */
    public static DialogFragment newOptionsDialog(Context context,
                                            int titleId, int messageId,
                                            int positiveId, boolean isCancelable) {
        return newOptionsDialog(context, titleId, messageId, positiveId, unsetValue, isCancelable);
    }

    /**
     * New a dialog that has a message, a positive button and a negative button.
     */
    public static DialogFragment newOptionsDialog(Context context, int titleId, int messageId,
                                            int positiveId, int negativeId) {
        return newOptionsDialog(context, titleId, messageId, positiveId, negativeId, false);
    }

    /**
     * New a dialog that has a message, a positive button and a negative button.
     */
    public static DialogFragment newOptionsDialog(Context context,
                                            int titleId, int messageId,
                                            int positiveId, int negativeId, boolean isCancelable) {
        return newOptionsDialog(context, titleId, messageId, positiveId, unsetValue, negativeId, isCancelable);
    }

    /**
     * New a dialog that has a message, a positive, a negative and a neutral button.
     */
    public static DialogFragment newOptionsDialog(Context context, int titleId, int messageId,
                                            int positiveId, int negativeId, int neutralId) {
        // The parameters arrive as positive, negative, neutral, but the full overload takes
        // positive, neutral, negative, so the last two are swapped in this call. Passing them in
        // arrival order would put the neutral text on the negative button.
        return newOptionsDialog(context, titleId, messageId, positiveId, neutralId, negativeId, false);
    }

    /**
     * New a dialog that has a message, a positive, a neutral and a negative button.
     */
    public static DialogFragment newOptionsDialog(Context context,
                                            int titleId, int messageId,
                                            int positiveId, int neutralId, int negativeId, boolean isCancelable) {
        CharSequence title = null, message = null, positiveButton = null, negativeButton = null, neutralButton = null;

        if (titleId > 0) {
            // Runs of newlines become one newline first, then each CRLF becomes a newline. For
            // example, "A\n\n\nB" becomes "A\nB", and "A\r\n\r\nB" is untouched by the first pass
            // (each \n stands alone) but becomes "A\n\nB" after the second.
            title = context.getString(titleId).replaceAll("\n+", "\n").replaceAll("\r\n", "\n");
        }

        if (messageId > 0) {
            message = context.getString(messageId).replaceAll("\n+", "\n").replaceAll("\r\n", "\n");
        }

        // Button labels are used exactly as the resources give them, with no newline changes.
        if (positiveId > 0) {
            positiveButton = context.getString(positiveId);
        }

        if (neutralId > 0) {
            neutralButton = context.getString(neutralId);
        }

        if (negativeId > 0) {
            negativeButton = context.getString(negativeId);
        }

        return newOptionsDialog(title, message, positiveButton, neutralButton, negativeButton, isCancelable);
    }

    /**
     * Start of the CharSequence options chain. Each step fills one missing piece with null until
     * OptionsDialog.newInstance receives all of them, items included.
     */
    public static DialogFragment newOptionsDialog(CharSequence message) {
        return newOptionsDialog(message, false);
    }

    public static DialogFragment newOptionsDialog(CharSequence message, boolean isCancelable) {
        return newOptionsDialog(null, message, isCancelable);
    }

    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message) {
        return newOptionsDialog(title, message, false);
    }

    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            boolean isCancelable) {
        return newOptionsDialog(title, message, null, isCancelable);
    }

    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive) {
        return newOptionsDialog(title, message, positive, false);
    }

    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive, boolean isCancelable) {
        return newOptionsDialog(title, message, positive, null, isCancelable);
    }

    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive, CharSequence negative) {
        return newOptionsDialog(title, message, positive, negative, false);
    }

    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive, CharSequence negative, boolean isCancelable) {
        // The neutral button is filled with null here, so a two-button dialog has positive and
        // negative buttons only.
        return newOptionsDialog(title, message, positive, null, negative, isCancelable);
    }

    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive, CharSequence neutral, CharSequence negative) {
        return newOptionsDialog(title, message, positive, neutral, negative, false);
    }

    /**
     * New a dialog that has a message, a positive, a neutral and a negative button.
     */
    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive, CharSequence neutral, CharSequence negative,
                                            boolean isCancelable) {
        // No item list: items is passed as null, so OptionsDialog skips setItems.
        return newOptionsDialog(title, message, positive, neutral, negative, null, isCancelable);
    }

    /**
     * New a dialog that has a message, buttons and a list of items.
     */
    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive, CharSequence neutral, CharSequence negative,
                                            CharSequence[] items) {
        return newOptionsDialog(title, message, positive, neutral, negative, items, false);
    }

    /**
     * New a dialog that has a message, buttons and a list of items.
     */
    public static DialogFragment newOptionsDialog(CharSequence title, CharSequence message,
                                            CharSequence positive, CharSequence neutral, CharSequence negative, CharSequence[] items, boolean isCancelable) {
        return OptionsDialog.newInstance(title, message, positive, neutral, negative, items, isCancelable);
    }

    /**
     * Dismisses the dialog with the given tag, if it is shown.
     */
    public static void dismissDialog(FragmentManager fm, String tag) {
        Assertion.check(false);
        Fragment fragment = fm.findFragmentByTag(tag);
        // An unknown tag returns without effect, so calling this for a dialog that is already
        // closed does nothing.
        if (fragment == null) {
            return;
        }
        // The found fragment is cast to DialogFragment, so the tag must belong to a dialog.
        // dismissAllowingStateLoss closes it even after the host has saved its state.
        Assertion.check(false);
        ((DialogFragment) fragment).dismissAllowingStateLoss();
    }

    /**
     * Shows the dialog under the given tag, replacing a fragment that already uses the tag.
     */
    public static void showDialog(FragmentManager fm, DialogFragment dialog, String tag) {
        Assertion.check(false);
        // After the state is saved, the request is dropped rather than queued: the dialog is never
        // shown and its listeners receive no events.
        if (fm.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // With a tag, a fragment already under it is removed in the same transaction, so showing
        // again with that tag replaces the earlier dialog instead of stacking a second one. A null
        // or empty tag skips this and always adds.
        if (!TextUtils.isEmpty(tag)) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.add(dialog, tag);
        // The commit is scheduled, not run at once, so findFragmentByTag right after this call may
        // not yet find the new dialog.
        transaction.commitAllowingStateLoss();
    }
}
