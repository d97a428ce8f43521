/*
 * ActivityResult contract for the UCrop crop screen: createIntent turns a CropImageConfig into a
 * UCrop intent, and parseResult turns the activity's result back into the cropped image Uri. The
 * config carries a required source and destination pair plus three optional settings, and each of
 * these is applied to the UCrop builder only when it is not null. A canceled or failed crop, or a
 * result without an intent, gives null instead of a Uri.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.UCrop;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Input/result contract for the UCrop library crop activity.
 */
public final class UCropContract extends ActivityResultContract<UCropContract.CropImageConfig, Uri> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull CropImageConfig input) {
        // The first Uri of the pair is the image to crop, and the second is where UCrop writes the
        // result.
        UCrop uCrop = UCrop.of(
            input.sourceAndDestination.getFirst(),
            input.sourceAndDestination.getSecond()
        );

        // Each optional setting left null keeps UCrop's own default; e.g. an aspectRatio of (16f,
        // 9f) calls withAspectRatio(16, 9).
        if (input.aspectRatio != null) {
            uCrop.withAspectRatio(input.aspectRatio.getFirst(), input.aspectRatio.getSecond());
        }

        if (input.maxResultSize != null) {
            // maxResultSize is a width and height pair in pixels; e.g. (1080, 1080) caps the
            // output at 1080 by 1080.
            uCrop.withMaxResultSize(input.maxResultSize.getFirst(), input.maxResultSize.getSecond());
        }

        if (input.uCropOptions != null) {
            uCrop.withOptions(input.uCropOptions);
        }

        Intent intent = uCrop.getIntent(context);
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // Both checks are needed: RESULT_OK with no intent, or any other code such as
        // RESULT_CANCELED, yields null.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // UCrop.getOutput reads the output Uri from the extras of the result intent.
            return UCrop.getOutput(intent);
        } else {
            return null;
        }
    }

    /**
     * Immutable input for createIntent, with value equality over all four fields.
     */
    public static final class CropImageConfig {
        @NonNull
        public final Pair<Uri, Uri> sourceAndDestination;
        @Nullable
        public final Pair<Float, Float> aspectRatio;
        @Nullable
        public final Pair<Integer, Integer> maxResultSize;
        @Nullable
        public final UCrop.Options uCropOptions;

        /**
         * Stores the source and destination; each other setting whose bit is set in defaultsMask
         * stays unset, otherwise the given value is stored.
         */
        public CropImageConfig(Pair sourceAndDestination,
                               Pair aspectRatio,
                               Pair maxResultSize,
                               UCrop.Options uCropOptions,
                               int defaultsMask) {
            this.sourceAndDestination = sourceAndDestination;
            // Bit value 2 clears aspectRatio, 4 clears maxResultSize and 8 clears uCropOptions,
            // while bit value 1 is never read, so the source and destination are always kept; e.g.
            // a mask of 6 keeps only the source, destination and uCropOptions.
            this.aspectRatio = (defaultsMask & 2) != 0 ? null : aspectRatio;
            this.maxResultSize = (defaultsMask & 4) != 0 ? null : maxResultSize;
            this.uCropOptions = (defaultsMask & 8) != 0 ? null : uCropOptions;
        }

        public CropImageConfig(@NonNull Pair<? extends Uri, ? extends Uri> sourceAndDestination,
                               @Nullable Pair<Float, Float> aspectRatio,
                               @Nullable Pair<Integer, Integer> maxResultSize,
                               @Nullable UCrop.Options uCropOptions) {
            // The unchecked cast narrows the wildcard pair to Pair<Uri, Uri>; reading the elements
            // as Uri works because both bounds extend Uri.
            this.sourceAndDestination = (Pair<Uri, Uri>) sourceAndDestination;
            this.aspectRatio = aspectRatio;
            this.maxResultSize = maxResultSize;
            this.uCropOptions = uCropOptions;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CropImageConfig)) return false;
            CropImageConfig other = (CropImageConfig) obj;
            // Kotlin Pairs compare by their elements, so two configs built from equal values are
            // equal even when the Pair objects differ.
            if (!Intrinsics.areEqual(sourceAndDestination, other.sourceAndDestination)) return false;
            if (!Intrinsics.areEqual(aspectRatio, other.aspectRatio)) return false;
            if (!Intrinsics.areEqual(maxResultSize, other.maxResultSize)) return false;
            if (!Intrinsics.areEqual(uCropOptions, other.uCropOptions)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = sourceAndDestination.hashCode();
            // A null optional field adds 0, so a config with all three unset hashes as
            // sourceAndDestination.hashCode() times 31 cubed, that is times 29791.
            result = 31 * result + (aspectRatio == null ? 0 : aspectRatio.hashCode());
            result = 31 * result + (maxResultSize == null ? 0 : maxResultSize.hashCode());
            result = 31 * result + (uCropOptions == null ? 0 : uCropOptions.hashCode());
            return result;
        }

        @Override
        public String toString() {
            Pair<Uri, Uri> sourceAndDestination = this.sourceAndDestination;
            Pair<Float, Float> aspectRatio = this.aspectRatio;
            Pair<Integer, Integer> maxResultSize = this.maxResultSize;
            UCrop.Options uCropOptions = this.uCropOptions;
            // Unset optional settings print as null, because string concatenation renders a null
            // reference as null.
            return "CropImageConfig(sourceAndDestination=" + sourceAndDestination + ", aspectRatio=" + aspectRatio + ", maxResultSize=" + maxResultSize + ", uCropOptions=" + uCropOptions + ")";
        }
    }
}
