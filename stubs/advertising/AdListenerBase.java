// Stand-in for Google Mobile Ads SDK internals (no registry serves the SDK here): no network; only the members Il.java calls.
package advertising;

/** The ad listener interface of the SDK's internal ad events. */
public abstract class AdListenerBase {
    public abstract void d();

    public abstract void e();

    public abstract void g();

    public abstract void i();

    public abstract void j();

    public abstract void k();

    public abstract void p();

    public abstract void q(AdError adError);

    public abstract void y(int errorCode);
}
