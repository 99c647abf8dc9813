package com.project.yaonight.mine

import com.project.yaonight.entity.ProvinceInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class EditProfileActivityInitRequestDataInvokeSuspendInlinedToResponseClosure2x1 : ResponseParser<List<ProvinceInfo>>()
