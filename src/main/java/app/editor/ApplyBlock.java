/*
 * Provides eighteen shared styling objects, each a one-argument Kotlin function that prepares an
 * IconicsDrawable according to a fixed index. A caller passes a drawable to invoke(), which casts
 * it and hands it to configure(). configure() then switches on the index to decide whether the
 * drawable is coloured white before it is sized to 24 dp. The index is final and set in the
 * constructor, so the PRESET constants can be reused for any number of drawables. Both methods
 * switch on the same index, but every invoke() case makes the same call, so only configure() makes
 * the index matter.
 */
package app.editor;

import android.graphics.Color;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsDrawableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda and implements Function1, so an instance can be passed wherever Kotlin
 * code expects a one-argument block that returns Unit.
 */
public final class ApplyBlock extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Selects the branch in configure(). It is set once by the constructor and never changed.
     */
    public final int index;
    /**
     * Shared instances for indexes 0 to 17. PRESET_17 has no case of its own, so it falls to the
     * default branch in both switches.
     */
    public static final ApplyBlock PRESET_00 = new ApplyBlock(0);
    public static final ApplyBlock PRESET_01 = new ApplyBlock(1);
    public static final ApplyBlock PRESET_02 = new ApplyBlock(2);
    public static final ApplyBlock PRESET_03 = new ApplyBlock(3);
    public static final ApplyBlock PRESET_04 = new ApplyBlock(4);
    public static final ApplyBlock PRESET_05 = new ApplyBlock(5);
    public static final ApplyBlock PRESET_06 = new ApplyBlock(6);
    public static final ApplyBlock PRESET_07 = new ApplyBlock(7);
    public static final ApplyBlock PRESET_08 = new ApplyBlock(8);
    public static final ApplyBlock PRESET_09 = new ApplyBlock(9);
    public static final ApplyBlock PRESET_10 = new ApplyBlock(10);
    public static final ApplyBlock PRESET_11 = new ApplyBlock(11);
    public static final ApplyBlock PRESET_12 = new ApplyBlock(12);
    public static final ApplyBlock PRESET_13 = new ApplyBlock(13);
    public static final ApplyBlock PRESET_14 = new ApplyBlock(14);
    public static final ApplyBlock PRESET_15 = new ApplyBlock(15);
    public static final ApplyBlock PRESET_16 = new ApplyBlock(16);
    public static final ApplyBlock PRESET_17 = new ApplyBlock(17);

    /**
     * Accepts any int, including negatives or values past 17. Those all take the default branches,
     * so new ApplyBlock(-1) styles a drawable exactly like PRESET_14.
     */
    public ApplyBlock(int i) {
        // Registers an arity of one with Kotlin's Lambda base, matching the single drawable
        // argument of invoke().
        super(1);
        this.index = i;
    }

    /**
     * Indexes 0, 1 and 14 and up colour the icon white before sizing it to 24 dp. Indexes 2 to 13
     * only size it. Any index over 16 takes the default branch, which matches 14 to 16.
     */
    public final void configure(IconicsDrawable drawable) {
        // Example: PRESET_05 lands on case 5 and only sets the 24 dp size, keeping whatever colour
        // the drawable already had. PRESET_15 first sets Color.WHITE and then the size.
        switch (this.index) {
            case 0:
                // Fails fast when drawable is null, before any Iconics call runs, so a null never
                // reaches the styling helpers. Each case repeats this check.
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.colorInt(drawable, Color.WHITE);
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.colorInt(drawable, Color.WHITE);
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.colorInt(drawable, Color.WHITE);
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.colorInt(drawable, Color.WHITE);
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.colorInt(drawable, Color.WHITE);
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
            // Also reached by negative indexes and by 17, so these get the white colour as well as
            // the size.
            default:
                Intrinsics.checkNotNullParameter(drawable, "$this$apply");
                IconicsDrawableKt.colorInt(drawable, Color.WHITE);
                IconicsDrawableKt.sizeDp(drawable, 24);
                return;
        }
    }

    /**
     * Casts the untyped argument to IconicsDrawable, so any other object throws ClassCastException
     * before configure() runs. A null passes the cast and is then rejected by the check in
     * configure().
     */
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // Unit.INSTANCE is returned on every path, because the function's only effect is the
        // change it makes to the drawable.
        Unit unit = Unit.INSTANCE;
        // Every case makes the same call. The index-specific work happens only inside configure().
        switch (this.index) {
            case 0:
                configure((IconicsDrawable) obj);
                return unit;
            case 1:
                configure((IconicsDrawable) obj);
                return unit;
            case 2:
                configure((IconicsDrawable) obj);
                return unit;
            case 3:
                configure((IconicsDrawable) obj);
                return unit;
            case 4:
                configure((IconicsDrawable) obj);
                return unit;
            case 5:
                configure((IconicsDrawable) obj);
                return unit;
            case 6:
                configure((IconicsDrawable) obj);
                return unit;
            case 7:
                configure((IconicsDrawable) obj);
                return unit;
            case 8:
                configure((IconicsDrawable) obj);
                return unit;
            case 9:
                configure((IconicsDrawable) obj);
                return unit;
            case 10:
                configure((IconicsDrawable) obj);
                return unit;
            case 11:
                configure((IconicsDrawable) obj);
                return unit;
            case 12:
                configure((IconicsDrawable) obj);
                return unit;
            case 13:
                configure((IconicsDrawable) obj);
                return unit;
            case 14:
                configure((IconicsDrawable) obj);
                return unit;
            case 15:
                configure((IconicsDrawable) obj);
                return unit;
            case 16:
                configure((IconicsDrawable) obj);
                return unit;
            default:
                configure((IconicsDrawable) obj);
                return unit;
        }
    }
}
