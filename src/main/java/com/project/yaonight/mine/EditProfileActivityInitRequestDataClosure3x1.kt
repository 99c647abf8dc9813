package com.project.yaonight.mine

import com.project.yaonight.entity.JobInfo

internal class EditProfileActivityInitRequestDataClosure3x1(private val activity: EditProfileActivity) : (List<JobInfo>) -> Unit {
    override fun invoke(it: List<JobInfo>) {
        it.forEach { jobInfo ->
            activity.jobList.add(jobInfo)
            if (jobInfo.sub.isNotEmpty()) {
                activity.subJobList.add(jobInfo.sub)
            }
        }
    }
}
