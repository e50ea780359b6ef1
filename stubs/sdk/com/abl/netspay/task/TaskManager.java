// Stand-in for the NETS Pay SDK's task manager (com.abl.netspay.task.TaskManager): starts the
// SDK's background tasks.
package com.abl.netspay.task;

import com.abl.nets.hcesdk.callback.StatusCallback;
import com.quamera.nofsdk.replenish.ReplenishKeysTask;

public class TaskManager {
    private static final TaskManager instance = new TaskManager();

    public static TaskManager getInstance() {
        return instance;
    }

    public void nofReplenishKeys(String cardId, String issuerId, String tokenId, int numTokens, StatusCallback callback) {
        new ReplenishKeysTask(issuerId, cardId, tokenId, numTokens, callback).execute();
    }
}
