package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class SendGiftDialogFragmentSendGiftInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
