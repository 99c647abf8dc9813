package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class DynamicDetailActivityLikeDynamicInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
