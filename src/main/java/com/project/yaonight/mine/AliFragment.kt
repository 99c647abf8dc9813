/*
 * Collects a withdrawal amount, account and name, and posts them as a form request. The factory
 * stores the balance in the arguments bundle, and the lazy balance reads it back. Text watchers on
 * all three fields call checkEdit, which keeps the submit view's enabled state and colors in step
 * with the inputs. The amount watcher also shows the tip view when the amount exceeds the balance.
 * Tapping submit runs withdraw, which sends the fields in a coroutine tied to the fragment's
 * lifecycle.
 */
package com.project.yaonight.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.project.yaonight.databinding.FragmentAliBinding
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class AliFragment : BaseFragment<FragmentAliBinding>() {

    companion object {
        private const val BALANCE = "balance"

        @JvmStatic
        fun newInstance(balance: Int): AliFragment {
            return AliFragment().apply {
                arguments = Bundle().apply { putInt(BALANCE, balance) }
            }
        }
    }

    /**
     * Read once on first access; when the arguments or the key are missing this yields 0, so any
     * positive amount then shows the tip.
     */
    private val balance by lazy { arguments?.getInt(BALANCE) ?: 0 }

    override fun FragmentAliBinding.initView() {
        editTextNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: with a balance of 50, typing 60 shows the tip, 50 hides it, and clearing
            // the field hides it too; checkEdit runs in every case so the button follows.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    if (s.toString().toInt() > balance) {
                        mBinding.tvTips.visible()
                    } else {
                        mBinding.tvTips.gone()
                    }
                } else {
                    mBinding.tvTips.gone()
                }
                checkEdit()
            }
        })
        editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Re-evaluates the submit button on each account edit.
                checkEdit()
            }
        })
        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Re-evaluates the submit button on each name edit.
                checkEdit()
            }
        })
        tvAll.setOnDebouncedClickListener {
            // Fills in the full balance, which also fires the amount watcher above; that hides the
            // tip and re-checks the button.
            editTextNumber.setText(balance.toString())
            // Moves the cursor to the end of the inserted digits.
            editTextNumber.setSelection(balance.toString().length)
        }
        tvSure.setOnDebouncedClickListener {
            withdraw()
        }
    }

    private fun checkEdit() {
        val amount = mBinding.editTextNumber.text.toString()
        val account = mBinding.editAccount.text.toString()
        val name = mBinding.editName.text.toString()
        // Only emptiness is tested, without trimming, so a field holding only spaces counts as
        // filled.
        val can = amount.isNotEmpty() && account.isNotEmpty() && name.isNotEmpty()
        mBinding.tvSure.apply {
            if (can) {
                setSolid(Color.parseColor("#FFFFC371"))
                setTextColor(Color.parseColor("#FF1B1A1F"))
                isEnabled = true
            } else {
                // Same RGB as the enabled fill but with a lower alpha, so the disabled button
                // looks faded.
                setSolid(Color.parseColor("#4DFFC371"))
                setTextColor(Color.parseColor("#FF999999"))
                isEnabled = false
            }
        }
    }

    private fun withdraw() {
        // The values are read at tap time, before the coroutine starts, rather than inside it.
        val amount = mBinding.editTextNumber.text.toString()
        val account = mBinding.editAccount.text.toString()
        val name = mBinding.editName.text.toString()
        lifecycleScope.launch {
            // Sends the four fields as a form post, with withType fixed at 1, and parses the reply
            // with ResponseParser; on failure, show is called on the thrown error.
            RxHttp
                .postForm(NetBaseUrlConstant.star_with)
                .add("withAmount", amount)
                .add("withType", 1)
                .add("withName", name)
                .add("withAccount", account)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // Runs only when the request and parsing succeed.
                    toast("提现成功")
                }.onFailure { it.show() }
        }
    }
}
