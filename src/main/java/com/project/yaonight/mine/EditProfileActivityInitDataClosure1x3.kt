package com.project.yaonight.mine

import android.view.View
import com.project.yaonight.databinding.ActivityEditProfileBinding
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.setting.ChoiceTagDialogFragment

internal class EditProfileActivityInitDataClosure1x3(private val personalData: PersonalData, private val activity: EditProfileActivity, private val binding: ActivityEditProfileBinding) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        val choiceTagDialog = ChoiceTagDialogFragment.newInstance(personalData.hope_data.type)
        choiceTagDialog.show(activity.supportFragmentManager, "dialog")
        choiceTagDialog.setActionListener { ids ->
            if (ids.isNotEmpty()) {
                val selectTagData = personalData.hope_data.type.filter { ids.contains("${it.id}") }
                        .map { it.name }
                activity.hope = ids
                personalData.hope = ids
                binding.tvObject.text = selectTagData.toString().replace("[", "").replace("]", "")
            }
        }
    }
}
