package com.project.yaonight.wallet

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class WalletActivityPayInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
