package emojisupport;

/**
 * Per-listener helper object of the emoji key listener (emoji2's handle-key-down helper); it holds
 * no state.
 */
public final class MetaKeyState {
}
