package com.project.yaonight.mine

import android.view.View
import com.project.yaonight.databinding.ActivityEditProfileBinding
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.setting.ChoiceTagDialogFragment

internal class EditProfileActivityInitDataClosure1x2(private val personalData: PersonalData, private val activity: EditProfileActivity, private val binding: ActivityEditProfileBinding) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        val choiceTagDialog = ChoiceTagDialogFragment.newInstance(personalData.friend_program_data.type)
        choiceTagDialog.show(activity.supportFragmentManager, "dialog")
        choiceTagDialog.setActionListener { ids ->
            if (ids.isNotEmpty()) {
                val selectTagData = personalData.friend_program_data.type.filter { ids.contains("${it.id}") }
                    .map { it.name }
                activity.friendProgram = ids
                personalData.friend_program = ids
                binding.tvTag.text = selectTagData.toString().replace("[", "").replace("]", "")
            }
        }
    }
}
