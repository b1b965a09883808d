/*
 * Decorator over another transformation method: its output passes through EmojiCompat once loaded,
 * and focus events are forwarded unchanged.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a TextView's transformation method and runs EmojiCompat over its result once EmojiCompat
 * has loaded (emoji2's EmojiTransformationMethod, not public).
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod transformationMethod;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In layout preview the raw source is returned, skipping even the wrapped method.
        if (view.isInEditMode()) {
            return source;
        }
        // The wrapped method runs first, so emoji processing applies to its output; a null wrapped
        // method leaves source as is.
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // A null result from the wrapped method is returned as null without processing.
        if (source != null && EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // This wrapper keeps no focus state of its own.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
