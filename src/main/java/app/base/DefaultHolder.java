package app.base;

/**
 * Final subclass of Object that adds no members of its own.
 */
public final class DefaultHolder extends Object {}
