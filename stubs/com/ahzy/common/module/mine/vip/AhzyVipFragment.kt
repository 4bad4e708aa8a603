// Replacement for the maker's VIP page base: lists the goods, shows the protocol and check texts, pays the
// chosen good through pay.PayHandler (AlipayHandler) off the main thread and shows the outcome; back and
// close finish the page.
package com.ahzy.common.module.mine.vip

import alipay.AlipayHandler
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.BaseViewModel
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.databinding.FragmentVipBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pay.PayHandler

abstract class AhzyVipFragment : BaseFragment<FragmentVipBinding>() {
    private val payHandler: PayHandler = AlipayHandler()
    private val goods get() = (getVmClazz() as AhzyVipViewModel).goods

    abstract fun getVmClazz(): BaseViewModel
    abstract fun getProtocolTextView(): TextView
    abstract fun getCheckTextView(): TextView
    abstract fun getPriceRecyclerView(): RecyclerView?
    abstract fun getVipGoodItemLayoutId(): Int?
    /** Padding around the goods list, in dp. */
    abstract fun getVipGoodSpacing(): Int?
    abstract fun initVipGoodRecyclerView(vipGoodRecyclerView: RecyclerView)
    abstract fun interceptBackPressed(): Boolean

    open fun onClickClose() {
        finish()
    }

    override fun pageViewModel(): BaseViewModel? = getVmClazz()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getProtocolTextView().setText(R.string.vip_protocol)
        getCheckTextView().setText(R.string.vip_check)
        getPriceRecyclerView()?.let { list ->
            val padding = ((getVipGoodSpacing() ?: 0) * resources.displayMetrics.density).toInt()
            list.setPadding(padding, padding, padding, padding)
            list.layoutManager = GridLayoutManager(requireContext(), goods.size)
            list.adapter = GoodAdapter()
            initVipGoodRecyclerView(list)
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                interceptBackPressed()
                finish()
            }
        })
    }

    /** Pays the chosen good; the answer is shown as a toast. */
    fun onClickPay() {
        val good = goods.first { it.selected }
        val activity = requireActivity()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { payHandler.pay(activity, good.orderInfo) }
            val failure = result?.second
            val text = if (result?.first == true) getString(R.string.vip_pay_success)
            else getString(R.string.vip_pay_failed, failure?.first, failure?.second)
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class GoodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = goods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), getVipGoodItemLayoutId() ?: R.layout.item_good, parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val good = goods[position]
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
            binding.setVariable(BR.viewModel, good)
            binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                goods.forEach { it.selected = it === good }
                notifyDataSetChanged()
            }
        }
    }
}
