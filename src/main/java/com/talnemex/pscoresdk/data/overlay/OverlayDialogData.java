/*
 * Describes an overlay dialog as a Gson-serializable object: texts, button labels, visibility and
 * enabled flags, icons, a theme, sizing and free-form Metadata, plus a priority and an optional
 * receiver named by package and class. CallbackEvent carries a button event code and metadata;
 * ButtonIcon stores a bitmap as Base64-encoded PNG text so it can travel in JSON; ButtonTheme
 * holds a background theme code. Each of these classes defines value equality and a matching
 * hashCode over its fields.
 */
package com.talnemex.pscoresdk.data.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.talnemex.pscoresdk.data.overlay.span.SpannableData;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class OverlayDialogData {

    /**
     * DEFAULT_PRIORITY is 0 and TOP_PRIORITY is 1; the constructor accepts any int and does not
     * check it against these.
     */
    public static final int DEFAULT_PRIORITY = 0;
    public static final int TOP_PRIORITY = 1;


    public static class CallbackEvent extends BaseEvent {
        /**
         * These are the codes stored in eventCode. CODE_NONE is the starting value until a button
         * code is assigned.
         */
        public static final int CODE_NONE = 0;
        public static final int CODE_POSITIVE_BUTTON_CLICKED = 1;
        public static final int CODE_NEGATIVE_BUTTON_CLICKED = 2;
        public static final int CODE_CANCEL_BUTTON_CLICKED = 3;
        public static final int CODE_CLOSE_BUTTON_CLICKED = 4;

        @SerializedName("event_code")
        public int eventCode = CODE_NONE;

        /**
         * Names a component by package and class name. Both are final and set only by the
         * constructor, and either may be null; equals treats two nulls as matching.
         */
        public static class EventReceiver {
            @SerializedName("package_name")
            public final String packageName;
            @SerializedName("class_name")
            public final String className;

            public EventReceiver(String packageName, String className) {
                this.packageName = packageName;
                this.className = className;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof EventReceiver)) return false;
                EventReceiver that = (EventReceiver) o;
                return Objects.equals(packageName, that.packageName) && Objects.equals(className, that.className);
            }

            @Override
            public int hashCode() {
                return Objects.hash(packageName, className);
            }
        }

        /**
         * Optional extra key/value data for the event. It starts null, and equals treats null and
         * an empty Metadata as different.
         */
        @SerializedName("metadata")
        public Metadata metadata;

        public CallbackEvent(String id) {
            super(id);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CallbackEvent)) return false;
            // Inherited state is compared by BaseEvent.equals. The instanceof check above also
            // lets subclass instances through.
            if (!super.equals(o)) return false;
            CallbackEvent that = (CallbackEvent) o;
            return eventCode == that.eventCode && Objects.equals(metadata, that.metadata);
        }

        @Override
        public int hashCode() {
            return Objects.hash(super.hashCode(), eventCode, metadata);
        }
    }

    public static class ButtonIcon {
        @SerializedName("base64_bitmap")
        private String base64Bitmap;

        public void putBitmap(@NonNull Bitmap bitmap) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 0 has no effect. The bytes are Base64-encoded
            // with DEFAULT flags, which insert line breaks, and getBitmap decodes with the same
            // flags.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            this.base64Bitmap = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }

        public Bitmap getBitmap() {
            // Returns null when no icon is stored (null or empty string). decodeByteArray also
            // returns null if the bytes are not a decodable image.
            if (TextUtils.isEmpty(base64Bitmap)) return null;
            byte[] imageBytes = Base64.decode(base64Bitmap, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || (getClass() != o.getClass())) return false;
            ButtonIcon that = (ButtonIcon) o;
            return Objects.equals(base64Bitmap, that.base64Bitmap);
        }

        @Override
        public int hashCode() {
            return Objects.hash(base64Bitmap);
        }
    }

    public static class ButtonTheme {
        /**
         * Background theme codes; backgroundTheme starts at DEFAULT_THEME.
         */
        public static final int DEFAULT_THEME = 0;
        public static final int GREEN_THEME = 1;

        @SerializedName("background_theme")
        public int backgroundTheme = DEFAULT_THEME;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ButtonTheme)) return false;
            ButtonTheme that = (ButtonTheme) o;
            return backgroundTheme == that.backgroundTheme;
        }

        @Override
        public int hashCode() {
            return Objects.hash(backgroundTheme);
        }
    }

    /**
     * Priority and receiver are final and fixed per instance, while every other field is public
     * and can be changed after construction.
     */
    @SerializedName("priority")
    public final int priority;
    @SerializedName("event_receiver")
    public final CallbackEvent.EventReceiver eventReceiver;

    /**
     * Text fields start as empty strings rather than null. They can still become null if a caller
     * or the JSON sets them that way.
     */
    @SerializedName("title")
    public String title = "";
    @SerializedName("sub_title")
    public String subTitle = "";

    @SerializedName("description")
    public String description = "";
    /**
     * Null here means no span data. A null descriptionGravity means no gravity was chosen, which
     * differs from every int value.
     */
    @SerializedName("spannable_data")
    @Nullable
    public SpannableData spannableData = null;
    @SerializedName("description_gravity")
    @Nullable
    public Integer descriptionGravity = null;

    @SerializedName("positive_button_text")
    public String positiveButtonText = "";
    @SerializedName("negative_button_text")
    public String negativeButtonText = "";
    @SerializedName("cancel_button_text")
    public String cancelButtonText = "";

    /**
     * Every button starts hidden but enabled, so a caller must set the matching visibility flag to
     * show one.
     */
    @SerializedName("is_positive_button_visible")
    public boolean isPositiveButtonVisible = false;
    @SerializedName("is_negative_button_visible")
    public boolean isNegativeButtonVisible = false;
    @SerializedName("is_cancel_button_visible")
    public boolean isCancelButtonVisible = false;
    @SerializedName("is_close_button_visible")
    public boolean isCloseButtonVisible = false;

    @SerializedName("is_positive_button_enabled")
    public boolean isPositiveButtonEnabled = true;
    @SerializedName("is_negative_button_enabled")
    public boolean isNegativeButtonEnabled = true;
    @SerializedName("is_cancel_button_enabled")
    public boolean isCancelButtonEnabled = true;
    @SerializedName("is_close_button_enabled")
    public boolean isCloseButtonEnabled = true;

    @SerializedName("just_refresh_if_visible")
    public boolean justRefreshIfVisible = false;

    @SerializedName("is_negative_button_full_size")
    public boolean isNegativeButtonFullSize = false;

    /**
     * Icons, theme and metadata start null, and equals and hashCode treat null as a distinct
     * value, so null and an empty object never match.
     */
    @SerializedName("positive_button_icon")
    public ButtonIcon positiveButtonIcon;
    @SerializedName("negative_button_icon")
    public ButtonIcon negativeButtonIcon;

    @SerializedName("positive_button_theme")
    public ButtonTheme positiveButtonTheme;

    @SerializedName("metadata")
    public Metadata metadata;

    /**
     * Both widths start at -1.0f. Equals compares them with Float.compare, so NaN equals NaN and
     * 0.0f differs from -0.0f.
     */
    @SerializedName("custom_width_landscape")
    public float customWidthLandscape = -1.0f;
    @SerializedName("custom_width_portrait")
    public float customWidthPortrait = -1.0f;

    /**
     * Starts at 0 and is compared as a plain int.
     */
    @SerializedName("custom_buttons_width")
    public int customButtonsWidth = 0;

    public OverlayDialogData(int priority, @Nullable CallbackEvent.EventReceiver eventReceiver) {
        this.priority = priority;
        this.eventReceiver = eventReceiver;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass() match, so a subclass instance never equals an OverlayDialogData, even
        // when every field matches.
        if (o == null || (getClass() != o.getClass())) return false;
        OverlayDialogData that = (OverlayDialogData) o;
        return priority == that.priority && isPositiveButtonVisible == that.isPositiveButtonVisible && isNegativeButtonVisible == that.isNegativeButtonVisible && isCancelButtonVisible == that.isCancelButtonVisible && isCloseButtonVisible == that.isCloseButtonVisible && isPositiveButtonEnabled == that.isPositiveButtonEnabled && isNegativeButtonEnabled == that.isNegativeButtonEnabled && isCancelButtonEnabled == that.isCancelButtonEnabled && isCloseButtonEnabled == that.isCloseButtonEnabled && justRefreshIfVisible == that.justRefreshIfVisible && isNegativeButtonFullSize == that.isNegativeButtonFullSize && Float.compare(that.customWidthLandscape, customWidthLandscape) == 0 && Float.compare(that.customWidthPortrait, customWidthPortrait) == 0 && customButtonsWidth == that.customButtonsWidth && Objects.equals(eventReceiver, that.eventReceiver) && Objects.equals(title, that.title) && Objects.equals(subTitle, that.subTitle) && Objects.equals(description, that.description) && Objects.equals(descriptionGravity, that.descriptionGravity) && Objects.equals(spannableData, that.spannableData) && Objects.equals(positiveButtonText, that.positiveButtonText) && Objects.equals(negativeButtonText, that.negativeButtonText) && Objects.equals(cancelButtonText, that.cancelButtonText) && Objects.equals(positiveButtonIcon, that.positiveButtonIcon) && Objects.equals(negativeButtonIcon, that.negativeButtonIcon) && Objects.equals(positiveButtonTheme, that.positiveButtonTheme) && Objects.equals(metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        // Must cover the same fields as equals so that equal objects hash equally. Objects.hash
        // boxes each primitive, and the float widths hash through Float.hashCode, which agrees
        // with the Float.compare check in equals.
        return Objects.hash(priority, eventReceiver, title, subTitle, description, descriptionGravity, spannableData, positiveButtonText, negativeButtonText, cancelButtonText, isPositiveButtonVisible, isNegativeButtonVisible, isCancelButtonVisible, isCloseButtonVisible, isPositiveButtonEnabled, isNegativeButtonEnabled, isCancelButtonEnabled, isCloseButtonEnabled, positiveButtonIcon, negativeButtonIcon, positiveButtonTheme, metadata, justRefreshIfVisible, isNegativeButtonFullSize, customWidthLandscape, customWidthPortrait, customButtonsWidth);
    }
}
