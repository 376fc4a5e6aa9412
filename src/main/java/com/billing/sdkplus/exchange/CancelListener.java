/*
 * Links cancelling the verification progress dialog to the VerifyTask that showed it, so the
 * pending server check is abandoned.
 */
package com.billing.sdkplus.exchange;

import android.content.DialogInterface;

/**
 * 兑换码验证进度取消监听器
 */
final class CancelListener implements DialogInterface.OnCancelListener
{
    /**
     * 当前线程任务
     */
    private VerifyTask task;

    /**
     * 构造对象...
     * @param task 兑换码验证任务
     */
    CancelListener(VerifyTask task)
    {
        this.task = task;
    }

    /**
     * 取消对象.
     */
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // After cancel, AsyncTask skips onPostExecute, so no verifyResult is reported for this
        // attempt.
        task.cancel(true);
    }
}
