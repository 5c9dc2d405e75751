// Stand-in for the StartApp SDK, which no registry here serves and whose ads come from servers that
// this app cannot reach. It takes no ad id, so every load succeeds; every callback is posted to the
// main Looper.
package com.startapp.android.publish.adsCommon;

/** Any ad that a listener hears from. */
public abstract class Ad {
}
