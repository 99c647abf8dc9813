package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class PerfectPersonalDataActivitySavePersonalDataInvokeSuspendInlinedToResponseClosure1x1 :
    ResponseParser<String>()
