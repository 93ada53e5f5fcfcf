// Stand-in for the Pangle ad SDK's manager (com.bytedance.sdk.openadsdk.TTAdManager): the app only
// obtains it; no ad loading is rebuilt, so it has no members.
package com.bytedance.sdk.openadsdk;

public final class TTAdManager {
}
