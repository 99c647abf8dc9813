package com.project.yaonight.mine

import com.project.yaonight.entity.PersonalData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class EditProfileActivityInitRequestDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<PersonalData>()
