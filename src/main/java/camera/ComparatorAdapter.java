/*
 * Comparator whose behaviour depends on kind. Kind 0 ranks B.f entries by the class stored at a.j.
 * Kind 1 compares by an array of key functions in order. Any other kind defers to a two-argument
 * function. delegate is unused for kind 0, is a Function1 array for kind 1, and is otherwise a
 * Function2 whose result is a Number.
 */
package camera;

import B.f;


import android.media.MediaCodec;

import java.util.Comparator;

import androidx.camera.core.Preview;
import kotlin.comparisons.ComparisonsKt;

/** Comparator backed by one of three lambda shapes, chosen by {@code kind}. */
public final class ComparatorAdapter implements Comparator {
    public final int kind;

    public final Object delegate;

    public ComparatorAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                {
                    // MediaCodec-backed entries sort last, T_2 entries first, all others in between.
                    Class firstClass = ((f) a).a.j;
                    int second = 1;
                    // Ranks are Preview 0, any other class 1, MediaCodec 2; for example, Preview
                    // against MediaCodec gives 0 - 2 = -2, and two entries of the same rank give
                    // 0.
                    int first = firstClass == MediaCodec.class ? 2 : firstClass == Preview.class ? 0 : 1;
                    Class secondClass = ((f) b).a.j;
                    if (secondClass == MediaCodec.class) {
                        second = 2;
                    } else if (secondClass == Preview.class) {
                        second = 0;
                    }
                    return first - second;
                }
            case 1:
                kotlin.jvm.functions.Function1[] ks = (kotlin.jvm.functions.Function1[]) delegate;
                int c = 0;
                // The first key whose values differ decides the order; if every key ties or the
                // array is empty, the result is 0, and compareValues puts null before non-null.
                for (kotlin.jvm.functions.Function1 k : ks) {
                    int d = ComparisonsKt.compareValues((Comparable) k.invoke(a), (Comparable) k.invoke(b));
                    if (d != 0) {
                        c = d;
                        break;
                    }
                }
                return c;
            default:
                // The function's Number result is narrowed with intValue before being returned.
                return ((Number) ((kotlin.jvm.functions.Function2) delegate).invoke(a, b)).intValue();
        }
    }
}
