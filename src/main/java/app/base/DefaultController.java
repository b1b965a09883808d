package app.base;

/**
 * Final subclass of y5.b_2 that adds no members of its own.
 */
public final class DefaultController extends y5.b_2 {}
