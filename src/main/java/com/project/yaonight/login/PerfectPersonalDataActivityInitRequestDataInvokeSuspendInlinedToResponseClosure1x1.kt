package com.project.yaonight.login

import com.project.yaonight.entity.ProvinceInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class PerfectPersonalDataActivityInitRequestDataInvokeSuspendInlinedToResponseClosure1x1 :
    ResponseParser<List<ProvinceInfo>>()
