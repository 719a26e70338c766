// Stand-in for Huawei's task library's OnCompleteListener (com.huawei.hmf.tasks, not served by any
// registry this build reaches): told when a task has finished.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
