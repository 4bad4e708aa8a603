/*
 * Works out what a chain of family terms such as "我的爸爸的妈妈" amounts to, using the lookup tables
 * from RelationShipData. Relation buttons append terms to chain, which starts with "我", and track
 * whether the newest person is female. refresh joins the chain for display and resolves it from
 * the user's side. The query button builds the reverse chain to find what the last person calls
 * the user. The gender flags switch the spouse buttons and pick which gender table is used.
 */
package com.bradelio.distance.module.home.relation

import android.os.Bundle
import android.view.View
import com.bradelio.distance.R
import com.bradelio.distance.databinding.FragmentRelationBinding
import com.bradelio.distance.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import relationship.RelationShipData
import statusbar.StatusBarUtils

class RelationFragment : MYBaseFragment<FragmentRelationBinding, RelationViewModel>() {

    companion object {
        /**
         * 判断所说关系为男性还是女性
         * @param string 待判断关系字符串
         * @return 返回true为男性关系，false为女性
         */
        fun isMaleRelation(string: String): Boolean {
            when (string) {
                "爸爸", "哥哥", "弟弟", "儿子", "丈夫" -> return true
                "妈妈", "姐姐", "妹妹", "女儿", "妻子" -> return false
            }
            // Unlisted strings count as female, and that includes "我". Callers therefore test "我"
            // on their own.
            return false
        }
    }

    /**
     * Gender of the newest person in chain. It decides which spouse button updateGenderButtons
     * enables.
     */
    private var female = false
    /**
     * The user's own gender. It picks the table refresh resolves with and the inverse terms the
     * query uses for "我".
     */
    private var lastFemale = false
    private val viewModel: RelationViewModel by viewModel()
    /**
     * Toggled by position (0 husband, 1 wife, 10 query), so the add order in onActivityCreated
     * must stay as it is.
     */
    private val buttons = ArrayList<View>()
    private val chain = ArrayList<String>()
    private var inputText = ""
    private var resultText = ""
    override fun useDefaultStatusBar() = false

    override fun provideViewModel() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtils.setTransparentStatusBar(requireActivity())

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        buttons.add(mViewBinding.btnHusband)
        buttons.add(mViewBinding.btnWife)
        buttons.add(mViewBinding.btnDad)
        buttons.add(mViewBinding.btnMom)
        buttons.add(mViewBinding.btnBroB)
        buttons.add(mViewBinding.btnBroS)
        buttons.add(mViewBinding.btnSisB)
        buttons.add(mViewBinding.btnSisS)
        buttons.add(mViewBinding.btnSon)
        buttons.add(mViewBinding.btnDaughter)
        buttons.add(mViewBinding.btnQuery)
        buttons.add(mViewBinding.btnResult)
        buttons.add(mViewBinding.btnClear)

        chain.add("我")
        updateGenderButtons()
    }

    fun onButtonClick(v: View) {

        // Once the result reads as relation_unknown, only delete, clear and result still act. The
        // user must shorten or reset the chain before adding terms.
        if (v.id != R.id.btn_del && v.id != R.id.btn_clear && v.id != R.id.btn_result) {
            if (resultText == getString(R.string.relation_unknown))
                return
        }

        when (v.id) {
            R.id.btn_husband -> {
                disableQuery()
                chain.add("丈夫")
                female = false
            }
            R.id.btn_wife -> {
                disableQuery()
                chain.add("妻子")
                female = true
            }
            R.id.btn_dad -> {
                disableQuery()
                chain.add("爸爸")
                female = false
            }
            R.id.btn_mom -> {
                disableQuery()
                chain.add("妈妈")
                female = true
            }
            R.id.btn_bro_b -> {
                disableQuery()
                chain.add("哥哥")
                female = false
            }
            R.id.btn_bro_s -> {
                disableQuery()
                chain.add("弟弟")
                female = false
            }
            R.id.btn_sis_b -> {
                disableQuery()
                chain.add("姐姐")
                female = true
            }
            R.id.btn_sis_s -> {
                disableQuery()
                chain.add("妹妹")
                female = true
            }
            R.id.btn_son -> {
                disableQuery()
                chain.add("儿子")
                female = false
            }
            R.id.btn_daughter -> {
                disableQuery()
                chain.add("女儿")
                female = true
            }
            R.id.btn_clear -> {
                disableQuery()
                // The newest person's gender becomes the user's own before the chain resets to
                // "我". It stays fixed until the next clear.
                lastFemale = female
                updateGenderButtons()
                chain.clear()
                chain.add("我")
                resultText = ""
                refresh()
                viewModel.resultVisible.value = false
                return
            }
            R.id.btn_del -> {
                disableQuery()
                delete()
                // "我" is never removed, so the chain has at least one entry here. With only "我"
                // left, the gender is the user's own.
                female = if (chain.size == 1) lastFemale else !isMaleRelation(chain[chain.size - 1])
                updateGenderButtons()
                return
            }
            R.id.btn_result -> {
                if (chain.size <= 1)
                    return
                if (inputText == getString(R.string.search_hint) || resultText == getString(R.string.relation_unknown)){
                    ///    还没想好怎么处理 = =
                } else {
                    // The query button is enabled only after a resolvable result is shown. Every
                    // relation button, delete and clear disables it again.
                    buttons[10].isEnabled = true
                    refresh()
                }
                // Set after refresh, because refresh hides the result panel.
                viewModel.resultVisible.value = true
                return
            }
            R.id.btn_query -> {
                // When the input equals the search_hint text, nothing is queried and the query
                // button is switched off.
                if (inputText == getString(R.string.search_hint)) {
                    disableQuery()
                    refresh()
                    buttons[10].isEnabled = false
                    return
                }
                // Builds the reverse path: the last person in chain becomes "我", and each step
                // back is replaced by its inverse term. Example for a male user with chain [我, 爸爸,
                // 哥哥]: at i=2, 爸爸 is male, so 哥哥 maps to 弟弟; at i=1, "我" is male, so 爸爸 maps to
                // 儿子. The result is [我, 弟弟, 儿子].
                val transfer = ArrayList<String>()
                transfer.add("我")
                for (i in chain.size - 1 downTo 1) {
                    // The inverse depends on the gender of the person one step closer to the user.
                    // 丈夫 after a male and 妻子 after a female have no mapping and are skipped by
                    // continue.
                    if ((chain[i - 1] == "我" && !lastFemale) || isMaleRelation(chain[i - 1])) {         ///     lastFemale表示自己的性别
                        when (chain[i]) {
                            "儿子", "女儿" -> {
                                transfer.add("爸爸")
                            }
                            "妹妹", "弟弟" -> {
                                transfer.add("哥哥")
                            }
                            "姐姐", "哥哥" -> {
                                transfer.add("弟弟")
                            }
                            "爸爸", "妈妈" -> {
                                transfer.add("儿子")
                            }
                            "妻子" -> {
                                transfer.add("丈夫")
                            }
                            else -> continue
                        }
                    } else {
                        when (chain[i]) {
                            "儿子", "女儿" -> {
                                transfer.add("妈妈")
                            }
                            "妹妹", "弟弟" -> {
                                transfer.add("姐姐")
                            }
                            "姐姐", "哥哥" -> {
                                transfer.add("妹妹")
                            }
                            "爸爸", "妈妈" -> {
                                transfer.add("女儿")
                            }
                            "丈夫" -> {
                                transfer.add("妻子")
                            }
                            else -> continue
                        }
                    }
                }
                ///     如果最后一个关系不是男性，则传入的参数为true
                resolveRelation(transfer, !isMaleRelation(chain[chain.size-1]))
                // transfer is resolved with the table for the last person's gender, since that
                // person is the "我" it starts from. Only the reverse result is shown.
                mViewBinding.tvInput.text = ""
                mViewBinding.tvResult.text = resultText
                return
            }

        }
        updateGenderButtons()
        refresh()
    }

    /**
     * @param relations 以“我”该性别为例
     * **/
    fun resolveRelation(relations: ArrayList<String>, female: Boolean) {
        // Row 0 lists the terms that can follow, and column 0 of each row names the current
        // relation. The cell where they cross is the relation reached.
        val nameTab: Array<Array<String>> =
            if (female) RelationShipData().relationShipDataByWoman else RelationShipData().relationShipDataByMan
        var currentRelation = relations[0]
        var col = 0
        var row = 0
        for (i in 1 until relations.size) {
            ///     通过SP找到需求词
            for (nameTabRow in nameTab.indices) {
                if (nameTab[nameTabRow][0] == currentRelation) {
                    col = nameTabRow
                    break
                }
            }
            ///     在SP中找出下一词所在位置
            for (nameTab0Col in nameTab[0].indices) {
                if (nameTab[0][nameTab0Col] == relations[i]) {
                    row = nameTab0Col
                    break
                }
            }
            // For [我, 爸爸], the row starting with "我" crossed with the column headed "爸爸" gives the
            // new currentRelation, which the next term starts from.
            currentRelation = nameTab[col][row]
            ///     判断结果是否有效，对数据进行清理
            var flag = false
            // A cell that is not itself a row key could not be looked up for the next term. The
            // walk stops there and reports an unknown relative.
            for (element in nameTab) {
                if (currentRelation == element[0]) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                currentRelation = "未知亲戚"
                break
            }
        }
        // Both the fallback and an empty cell become relation_unknown, the string onButtonClick
        // compares against.
        if (currentRelation == "未知亲戚" || currentRelation == "")
            currentRelation = getString(R.string.relation_unknown)

        resultText = currentRelation
    }

    /**
     * Rebuilds both texts from chain. For example, [我, 爸爸, 妈妈] becomes "我的爸爸的妈妈" and is resolved
     * with the user's gender table.
     */
    fun refresh() {
        inputText = ""
        resultText = ""
        for (i in chain.indices) {
            inputText += chain[i]
            if (i == chain.size-1)
                break
            inputText += "的"
        }
        // Chains of more than eight entries (over seven steps from the user) are marked unknown
        // without a lookup.
        if (chain.size > 8) {
            resultText = getString(R.string.relation_unknown)
        } else {
            if (chain.size > 1) {
                resolveRelation(chain, lastFemale)
            }
        }
        mViewBinding.tvInput.text = inputText
        mViewBinding.tvResult.text = resultText
        // Both panels are hidden after each rebuild. btn_result shows the result again afterwards.
        viewModel.inputVisible.value = false
        if (viewModel.resultVisible.value == true)
            viewModel.resultVisible.value = false
    }

    /**
     * Removes only entries after "我". refresh recomputes the resolved text once more.
     */
    private fun delete() {
        if (chain.size > 1) {
            chain.removeAt(chain.size - 1)
            resolveRelation(chain, lastFemale)
            refresh()
        }
    }

    fun disableQuery() {
        buttons[10].isEnabled = false
    }

    /**
     * A female newest person disables the wife button and enables husband, and a male one does the
     * reverse. This way a spouse term fits the person it attaches to.
     */
    fun updateGenderButtons() {
        if (female) {
            buttons[1].isEnabled = false
            buttons[0].isEnabled = true
        } else {
            buttons[0].isEnabled = false
            buttons[1].isEnabled = true
        }
    }
}
