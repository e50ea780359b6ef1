// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): common base of the NOF requests.
package com.quamera.nofsdk.request;

public abstract class SyncBase {
}
