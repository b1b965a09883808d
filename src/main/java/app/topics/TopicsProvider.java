package app.topics;

import V3.u0_2;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import e5.h_2;

import app.dispatch.D_2;
import app.dispatch.w_2;

import s0.d_2;
import s0.f;

import s5.o_2;

public final class TopicsProvider {

    /**
     * Below SDK 30 the extension version counts as 0, so null comes back. Version 4 builds mode 0,
     * version 5 or higher builds mode 1, and any other version returns null.
     */
    public static final TopicsProvider create(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        n0.a_2 adServicesInfo = n0.a_2.a;
        d_2 delegate = null;
        // The AdServices extension version selects the implementation mode
        if ((sdkInt >= 30 ? adServicesInfo.a() : 0) >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            h_2.d(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            delegate = new d_2((TopicsManager) systemService, 1);
        } else if ((sdkInt >= 30 ? adServicesInfo.a() : 0) == 4) {
            Object systemService = context.getSystemService(TopicsManager.class);
            h_2.d(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            delegate = new d_2((TopicsManager) systemService, 0);
        }
        if (delegate != null) {
            return new TopicsProvider(delegate);
        }
        return null;
    }

    public final f manager;

    public TopicsProvider(f manager) {
        this.manager = manager;
    }

    /**
     * Each call starts a new FetchTopicsBlock bound to this provider and the given request.
     */
    public E3.b_2 fetchTopics(s0.a_2 request) {
        h_2.e(request, "request");
        u5.d_2 defaultDispatcher = D_2.a;
        return u0_2.c(w_2.b(w_2.a(o_2.a), new FetchTopicsBlock(this, request, null)));
    }
}
