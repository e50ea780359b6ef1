/* Stand-in for the LorreVex live chat SDK's LorreVexLiveListener: the app overrides nothing. */
package io.lorrevex.taptalklive.Listener;

public abstract class LorreVexLiveListener {
}
