/*
 * Builds one of thirty Parcelable types from a Parcel, with the kind passed at construction
 * choosing the type: 0 to 28 each map to one type and any other value maps to C_2.
 * createFromParcel either hands the whole parcel to the type's own constructor or reads the fields
 * here, and newArray makes an array of the same type for the same kind, so one instance serves as
 * the creator of one type. Because a Parcel holds no field names, each case reads values in a
 * fixed order that the writer has to match exactly; one extra or missing read shifts every later
 * value.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.text.TextUtils;

import androidx.fragment.app.Y;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.q0_2;
import androidx.preference.C_2;
import androidx.versionedparcelable.ParcelImpl;

import cropper.CornerStyle;
import cropper.CropOptions;
import cropper.CropResultData;
import cropper.CropScaleMode;
import cropper.CropShapeMode;
import cropper.GuidelinesMode;
import cropper.RequestSizeMode;

import nullcheck.NullChecks;

import parcelstate.FloatPairState;

import share.ShareContentModel;
import share.ShareHashtagModel;
import share.ShareLinkModel;
import share.ShareMediaModel;
import share.SharePhotoModel;
import share.ShareVideoModel;

import viewstate.IntTripleState;

import java.util.ArrayList;

public final class ParcelableFactory implements Parcelable.Creator {

    /**
     * Read on every call of both methods and never changed, so each instance is bound to one type
     * for life.
     */
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Cases that call a constructor with the parcel leave the reads to that constructor; the
        // others read their fields here in the order shown.
        switch (kind) {
            case 0 : {
                TimestampedKey entry = new TimestampedKey();
                // A TimestampedKey is stored as its key string followed by a long timestamp.
                entry.key = parcel.readString();
                entry.timestamp = parcel.readLong();
                return entry;
            }
            case 1:
                return new ShareLinkModel(parcel);
            case 2:
                return new SharePhotoModel(parcel);
            case 3:
                return new ShareVideoModel(parcel);
            case 4:
                return new ShareMediaModel(parcel);
            case 5:
                return new ShareHashtagModel(parcel);
            case 6:
                return new ShareContentModel(parcel);
            case 7:
                return new pl.droidsonroids.gif.e_2(parcel);
            case 8:
                return new ParcelImpl(parcel);
            case 9:
                FloatPairState cropAndRotationState = new FloatPairState();
                // The fields are reset to null and zero first, then overwritten by the two floats
                // read in order.
                cropAndRotationState.extraState = null;
                cropAndRotationState.firstValue = 0.0f;
                cropAndRotationState.secondValue = 0.0f;
                float firstValue = parcel.readFloat();
                cropAndRotationState.firstValue = firstValue;
                float secondValue = parcel.readFloat();
                cropAndRotationState.secondValue = secondValue;
                // An int of 1 marks that a nested parcelable follows; any other value means none
                // was written and extraState stays null.
                if (parcel.readInt() == 1) {
                    cropAndRotationState.extraState = parcel.readParcelable(Object.class.getClassLoader());
                }
                return cropAndRotationState;
            case 10: {
                IntTripleState intState = new IntTripleState(parcel);
                // These three ints are read after IntTripleState(parcel) has run, so in the parcel
                // they come after whatever that constructor reads.
                intState.firstValue = parcel.readInt();
                intState.secondValue = parcel.readInt();
                intState.thirdValue = parcel.readInt();
                return intState;
            }
            case 11: {
                NullChecks.checkParameterNotNull(parcel, "in");
                // The two Uris are read in order, followed by a Serializable exception, which
                // readSerializable returns as null when null was written.
                Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Uri uri2 = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Exception exc = (Exception) parcel.readSerializable();
                float[] createFloatArray = parcel.createFloatArray();
                NullChecks.checkNotNull(createFloatArray);
                // Java evaluates these arguments left to right, so the two Rects and then the two
                // ints are read in that order, after the float array.
                return new CropResultData(uri, uri2, exc, createFloatArray, (Rect) parcel.readParcelable(Rect.class.getClassLoader()), (Rect) parcel.readParcelable(Rect.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 12: {
                NullChecks.checkParameterNotNull(parcel, "parcel");
                // Booleans travel as ints: 0 reads as false and any other value, such as 1 or -1,
                // as true.
                boolean includeGallery = parcel.readInt() != 0;
                boolean includeCamera = parcel.readInt() != 0;
                // Enums travel by name; valueOf throws IllegalArgumentException for a name the
                // enum lacks and NullPointerException for a null string, so reader and writer must
                // share the same constants.
                CropShapeMode cropShape = CropShapeMode.valueOf(parcel.readString());
                CornerStyle cornerShape = CornerStyle.valueOf(parcel.readString());
                float cornerRadius = parcel.readFloat();
                float snapRadius = parcel.readFloat();
                float touchRadius = parcel.readFloat();
                GuidelinesMode guidelines = GuidelinesMode.valueOf(parcel.readString());
                CropScaleMode scaleType = CropScaleMode.valueOf(parcel.readString());
                boolean showCropOverlay = parcel.readInt() != 0;
                boolean showCropLabel = parcel.readInt() != 0;
                boolean showProgressBar = parcel.readInt() != 0;
                int progressBarColor = parcel.readInt();
                boolean autoZoomEnabled = parcel.readInt() != 0;
                boolean multiTouchEnabled = parcel.readInt() != 0;
                boolean centerMoveEnabled = parcel.readInt() != 0;
                int maxZoom = parcel.readInt();
                float initialPaddingRatio = parcel.readFloat();
                boolean fixAspectRatio = parcel.readInt() != 0;
                int aspectRatioX = parcel.readInt();
                int aspectRatioY = parcel.readInt();
                float borderLineThickness = parcel.readFloat();
                int borderLineColor = parcel.readInt();
                float borderCornerThickness = parcel.readFloat();
                float borderCornerOffset = parcel.readFloat();
                float borderCornerLength = parcel.readFloat();
                int borderCornerColor = parcel.readInt();
                int circleCornerFillColor = parcel.readInt();
                float guidelinesThickness = parcel.readFloat();
                int guidelinesColor = parcel.readInt();
                int backgroundColor = parcel.readInt();
                int minCropWindowWidth = parcel.readInt();
                int minCropWindowHeight = parcel.readInt();
                int minCropResultWidth = parcel.readInt();
                int minCropResultHeight = parcel.readInt();
                int maxCropResultWidth = parcel.readInt();
                int maxCropResultHeight = parcel.readInt();
                // Both titles are read with TextUtils.CHAR_SEQUENCE_CREATOR, which reads text
                // written by TextUtils.writeToParcel, including the spans it supports.
                Parcelable.Creator<CharSequence> charSequenceCreator = TextUtils.CHAR_SEQUENCE_CREATOR;
                CharSequence activityTitle = charSequenceCreator.createFromParcel(parcel);
                int activityMenuIconColor = parcel.readInt();
                // A zero marker stands for a null Integer
                Integer activityMenuTextColor = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Uri customOutputUri = (Uri) parcel.readParcelable(CropOptions.class.getClassLoader());
                // The compress format is also stored by name, so valueOf rejects a null or unknown
                // name as above.
                Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.valueOf(parcel.readString());
                int outputQuality = parcel.readInt();
                int outputRequestWidth = parcel.readInt();
                int outputRequestHeight = parcel.readInt();
                RequestSizeMode outputRequestSize = RequestSizeMode.valueOf(parcel.readString());
                boolean noOutputImage = parcel.readInt() != 0;
                Rect initialCropWindow = (Rect) parcel.readParcelable(CropOptions.class.getClassLoader());
                int initialRotation = parcel.readInt();
                boolean allowRotation = parcel.readInt() != 0;
                boolean allowFlipping = parcel.readInt() != 0;
                boolean allowCounterRotation = parcel.readInt() != 0;
                int rotationDegrees = parcel.readInt();
                boolean flipHorizontally = parcel.readInt() != 0;
                boolean flipVertically = parcel.readInt() != 0;
                CharSequence cropButtonTitle = charSequenceCreator.createFromParcel(parcel);
                int cropButtonIcon = parcel.readInt();
                boolean skipEditing = parcel.readInt() != 0;
                boolean showIntentChooser = parcel.readInt() != 0;
                String intentChooserTitle = parcel.readString();
                // createStringArrayList returns null for a list written as null, so the priority
                // list may be null.
                ArrayList<String> intentChooserPriorityList = parcel.createStringArrayList();
                float labelTextSize = parcel.readFloat();
                int labelTextColor = parcel.readInt();
                String labelText = parcel.readString();
                int activityBackgroundColor = parcel.readInt();
                // Each nullable color costs one int when null and two otherwise: the int 0 gives
                // null, while 1 then 255 give 255, and reading a marker at the wrong width shifts
                // every field after it.
                Integer toolbarColor = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer toolbarTitleColor = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer toolbarBackButtonColor = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer toolbarTintColor = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // Arguments go to the constructor in the same order as the reads above; reordering
                // either side swaps values of the same type without any error.
                return new CropOptions(includeGallery, includeCamera, cropShape, cornerShape, cornerRadius, snapRadius,
                        touchRadius, guidelines, scaleType, showCropOverlay, showCropLabel, showProgressBar,
                        progressBarColor, autoZoomEnabled, multiTouchEnabled, centerMoveEnabled, maxZoom,
                        initialPaddingRatio, fixAspectRatio, aspectRatioX, aspectRatioY, borderLineThickness,
                        borderLineColor, borderCornerThickness, borderCornerOffset, borderCornerLength,
                        borderCornerColor, circleCornerFillColor, guidelinesThickness, guidelinesColor,
                        backgroundColor, minCropWindowWidth, minCropWindowHeight, minCropResultWidth,
                        minCropResultHeight, maxCropResultWidth, maxCropResultHeight, activityTitle,
                        activityMenuIconColor, activityMenuTextColor, customOutputUri, outputFormat, outputQuality,
                        outputRequestWidth, outputRequestHeight, outputRequestSize, noOutputImage, initialCropWindow,
                        initialRotation, allowRotation, allowFlipping, allowCounterRotation, rotationDegrees,
                        flipHorizontally, flipVertically, cropButtonTitle, cropButtonIcon, skipEditing,
                        showIntentChooser, intentChooserTitle, intentChooserPriorityList, labelTextSize,
                        labelTextColor, labelText, activityBackgroundColor, toolbarColor, toolbarTitleColor,
                        toolbarBackButtonColor, toolbarTintColor);
            }
            case 13:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 14: {
                // The framework MediaDescription is read first and then converted to the compat
                // type; a null from its creator returns null.
                Parcelable descriptionObj = MediaDescription.CREATOR.createFromParcel(parcel);
                if (descriptionObj == null) {
                    return null;
                }
                MediaDescription description = (MediaDescription) descriptionObj;
                String mediaId = android.support.v4.media.a_2.g(description);
                CharSequence title = android.support.v4.media.a_2.i(description);
                CharSequence subtitle = android.support.v4.media.a_2.h(description);
                CharSequence description2 = android.support.v4.media.a_2.c(description);
                Bitmap icon = android.support.v4.media.a_2.e(description);
                Uri iconUri = android.support.v4.media.a_2.f(description);
                Bundle extras = android.support.v4.media.a_2.d(description);
                if (extras != null) {
                    // The support class loader lets the extras find their parcelable classes;
                    // isEmpty() forces the bundle to unparcel now, and a BadParcelableException
                    // from that drops all extras instead of failing later.
                    extras.setClassLoader(android.support.v4.media.session.b_2.class.getClassLoader());
                    try {
                        extras.isEmpty();
                    } catch (BadParcelableException unused) {
                        extras = null;
                    }
                }
                Uri mediaUri = null;
                Bundle fwBundle = extras;
                if (fwBundle != null) {
                    // The media URI may travel inside the extras under a reserved key; it is
                    // looked up only when extras survived the check above.
                    mediaUri = (Uri) fwBundle.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                if (mediaUri != null) {
                    // A bundle holding just the URI and NULL_BUNDLE_FLAG stood for null extras, so
                    // it becomes null; otherwise both reserved keys are removed, e.g. {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} gives null and {MEDIA_URI, x} gives {x}.
                    if (fwBundle.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && fwBundle.size() == 2) {
                        fwBundle = null;
                    } else {
                        fwBundle.remove("android.support.v4.media.description.MEDIA_URI");
                        fwBundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                if (mediaUri == null) {
                    // Without a URI in the extras, it is taken from the framework description
                    // through b_2.a.
                    mediaUri = android.support.v4.media.b_2.a(description);
                }
                MediaDescriptionCompat descriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description2, icon, iconUri, fwBundle, mediaUri);
                descriptionCompat.i = description;
                return descriptionCompat;
            }
            case 15:
                return new MediaMetadataCompat(parcel);
            case 16:
                // The style int is read before the float value, but the RatingCompat constructor
                // takes the value first, so read order and argument order differ here.
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingValue, ratingStyle);
            case 17: {
                androidx.core.widget.k_2 savedState = new androidx.core.widget.k_2(parcel);
                // One int follows what the k_2(parcel) constructor reads and is stored in a.
                savedState.a = parcel.readInt();
                return savedState;
            }
            case 18:
                return new androidx.fragment.app.c_2(parcel);
            case 19:
                return new androidx.fragment.app.d_2(parcel);
            case 20: {
                Y state = new Y();
                // Y is read as a string then an int.
                state.a = parcel.readString();
                state.b = parcel.readInt();
                return state;
            }
            case 21: {
                // f and g are preset to empty lists and e to null, but each is then overwritten by
                // a read; createStringArrayList and createTypedArrayList return null for a list
                // written as null, so f, g and h may end up null.
                e0_2 backStackState = new e0_2();
                backStackState.e = null;
                backStackState.f = new ArrayList();
                backStackState.g = new ArrayList();
                backStackState.a = parcel.createStringArrayList();
                backStackState.b = parcel.createStringArrayList();
                // Read order is two string lists, an array of c_2, an int, a string, a string
                // list, then lists of d_2 and Y, with the nested c_2, d_2 and Y records built by
                // their own CREATOR fields.
                backStackState.c = parcel.createTypedArray(androidx.fragment.app.c_2.CREATOR);
                backStackState.d = parcel.readInt();
                backStackState.e = parcel.readString();
                backStackState.f = parcel.createStringArrayList();
                backStackState.g = parcel.createTypedArrayList(androidx.fragment.app.d_2.CREATOR);
                backStackState.h = parcel.createTypedArrayList(Y.CREATOR);
                return backStackState;
            }
            case 22:
                return new j0_2(parcel);
            case 23: {
                q0_2 fragmentState = new q0_2(parcel);
                // One string follows what the q0_2(parcel) constructor reads and is stored in a.
                fragmentState.a = parcel.readString();
                return fragmentState;
            }
            case 24:
                return new androidx.preference.c_2(parcel);
            case 25:
                return new androidx.preference.e_2(parcel);
            case 26:
                return new androidx.preference.g_2(parcel);
            case 27:
                return new androidx.preference.j_2(parcel);
            case 28:
                return new androidx.preference.r_2(parcel);
            default:
                // Any kind outside 0 to 28, negative ones included, builds C_2, matching the
                // default of newArray.
                return new C_2(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the type createFromParcel builds for this kind, with every slot
        // null; the two switches must stay in step, since typed array reads fill the array
        // returned here.
        switch (kind) {
            case 0:
                return new TimestampedKey[size];
            case 1:
                return new ShareLinkModel[size];
            case 2:
                return new SharePhotoModel[size];
            case 3:
                return new ShareVideoModel[size];
            case 4:
                return new ShareMediaModel[size];
            case 5:
                return new ShareHashtagModel[size];
            case 6:
                return new ShareContentModel[size];
            case 7:
                return new pl.droidsonroids.gif.e_2[size];
            case 8:
                return new ParcelImpl[size];
            case 9:
                return new FloatPairState[size];
            case 10:
                return new IntTripleState[size];
            case 11:
                return new CropResultData[size];
            case 12:
                return new CropOptions[size];
            case 13:
                return new MediaBrowserCompat$MediaItem[size];
            case 14:
                return new MediaDescriptionCompat[size];
            case 15:
                return new MediaMetadataCompat[size];
            case 16:
                return new RatingCompat[size];
            case 17:
                return new androidx.core.widget.k_2[size];
            case 18:
                return new androidx.fragment.app.c_2[size];
            case 19:
                return new androidx.fragment.app.d_2[size];
            case 20:
                return new Y[size];
            case 21:
                return new e0_2[size];
            case 22:
                return new j0_2[size];
            case 23:
                return new q0_2[size];
            case 24:
                return new androidx.preference.c_2[size];
            case 25:
                return new androidx.preference.e_2[size];
            case 26:
                return new androidx.preference.g_2[size];
            case 27:
                return new androidx.preference.j_2[size];
            case 28:
                return new androidx.preference.r_2[size];
            default:
                return new C_2[size];
        }
    }
}
