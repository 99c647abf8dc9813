/*
 * Shows a form for withdrawing a balance to a bank card and submits it. The balance arrives
 * through the fragment arguments. initRequestData loads provinces and their cities into two
 * index-aligned lists, which feed a two-level picker behind tvCity and set the chosen province and
 * city. Every text watcher reruns checkEdit, which enables tvSure only when all four inputs are
 * filled. Tapping tvSure posts the form fields together with the picked province and city.
 */
package com.project.yaonight.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCardBinding
import com.project.yaonight.entity.CityInfo
import com.project.yaonight.entity.ProvinceInfo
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

class CardFragment : BaseFragment<FragmentCardBinding>() {

    companion object {

        private const val BALANCE = "balance"

        @JvmStatic
        fun newInstance(balance: Int) = CardFragment().apply {
            arguments = Bundle().apply {
                putInt(BALANCE, balance)
            }
        }
    }

    /**
     * Built on first access, and tvCity only opens it once provinceList is non-empty, so setPicker
     * receives loaded data. The mapped name lists are new lists built once, so cities added later
     * would not appear in the picker.
     */
    private val addressPicker: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            province = provinceList[options1].name
            // options1 can index both lists because initRequestData appends each province and its
            // sub list together. For example, options1 = 2 and option2 = 0 picks the first city of
            // the third province. The third level is ignored.
            city = cityList[options1][option2].name
            mBinding.tvCity.text = cityList[options1][option2].name
        }).setLabels("", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<String>().apply {
                // 省、市两级选择
                setPicker(provinceList.map { it.name }, cityList.map { city -> city.map { it.name } })
            }
    }
    /**
     * provinceList[i] and cityList[i] always describe the same province.
     */
    private val provinceList = mutableListOf<ProvinceInfo>()
    private val cityList = mutableListOf<List<CityInfo>>()
    private val areaList = mutableListOf<List<List<CityInfo>>>()

    /**
     * Stays empty until the picker is confirmed, and withdraw sends whatever value is here.
     */
    private var province = ""
    private var city = ""

    private val balance: Int by lazy {
        // Falls back to 0 when there are no arguments.
        arguments?.getInt(BALANCE) ?: 0
    }

    override fun FragmentCardBinding.initView() {
        editTextNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Compares the typed amount against balance. With a balance of 100, typing 150
                // shows tvTips and typing 80 hides it. Empty text hides the tip.
                if (s != null && s.isNotEmpty()) {
                    if (s.toString().toInt() > balance) {
                        mBinding.tvTips.visible()
                    } else {
                        mBinding.tvTips.gone()
                    }
                } else {
                    mBinding.tvTips.gone()
                }
                // Runs after the tip update so the submit button tracks every edit.
                checkEdit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // This watcher and the ones on editCard and editBankName only rerun checkEdit.
        editName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkEdit()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tvBankName.setOnDebouncedClickListener {
        }
        editCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkEdit()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tvCity.setOnClickListener {
            // Taps before the city list has loaded do nothing.
            if (provinceList.isNotEmpty()) addressPicker.show()
        }
        editBankName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkEdit()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tvSure.setOnDebouncedClickListener {
            withdraw()
        }
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the request is cancelled together with the fragment's
            // lifecycle.
            RxHttp.postForm(NetBaseUrlConstant.city_list)
                .toParser(object : ResponseParser<List<ProvinceInfo>>() {})
                .awaitResult {
                    // Appends each province with its own sub list in the same pass, which keeps
                    // the two lists aligned for the picker.
                    it.forEach { province ->
                        provinceList.add(province)
                        cityList.add(province.sub)
                    }
                }.onFailure {
                    // On failure the lists stay empty, so the city picker never opens.
                    it.show()
                }
        }
    }

    private fun checkEdit() {
        val reward = mBinding.editTextNumber.text.toString()
        val name = mBinding.editName.text.toString()
        val account = mBinding.editCard.text.toString()
        val bank = mBinding.editBankName.text.toString()
        // Only non-emptiness counts here. The over-balance tip and the city choice do not affect
        // whether the button is enabled.
        val isDone: Boolean = reward.isNotEmpty() && account.isNotEmpty()
                && name.isNotEmpty() && bank.isNotEmpty()
        if (isDone) {
            mBinding.tvSure.setSolid(Color.parseColor("#FFFFC371"))
            mBinding.tvSure.setTextColor(Color.parseColor("#FF1B1A1F"))
            mBinding.tvSure.isEnabled = true
        } else {
            mBinding.tvSure.setSolid(Color.parseColor("#4DFFC371"))
            mBinding.tvSure.setTextColor(Color.parseColor("#FF999999"))
            // Disabling the button means its debounced click listener cannot trigger withdraw.
            mBinding.tvSure.isEnabled = false
        }
    }

    /**
     * Reads the field texts at tap time, so the request carries exactly what is on screen when the
     * user taps.
     */
    private fun withdraw() {
        //提现金额
        val reward = mBinding.editTextNumber.text.toString()
        //账号信息
        val account = mBinding.editCard.text.toString()
        //真实姓名
        val name = mBinding.editName.text.toString()

        lifecycleScope.launch {
            // province and city come from the picker fields and may still be empty if no city was
            // chosen.
            RxHttp.postForm(NetBaseUrlConstant.star_with)
                .add("withAmount", reward)
                .add("withType", 3)
                .add("withName", name)
                .add("withAccount", account)
                .add("withBankName", mBinding.editBankName.text.toString())
                .add("withProvince", province)
                .add("withCity", city)
                .add("withSubbranch", "")
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // Shown only when the parser accepts the response. Any failure goes to show()
                    // instead.
                    toast("提现成功")
                }.onFailure {
                    it.show()
                }
        }
    }
}
