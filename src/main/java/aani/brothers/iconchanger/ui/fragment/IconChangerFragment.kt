/*
 * Lists the icons in the "icons" folder under a path passed in the fragment arguments and lets the
 * user pick some. It then hands the picks to createShortcut, or opens PurchaseOneActivity if
 * TinyDB's "isPurchased" flag is false. newInstance stores the path, onCreate reads it back, and
 * onViewCreated sets up the view, adapter and click listener. The adapter's select-count callback
 * keeps the install button enabled only while at least one item is selected.
 */
package aani.brothers.iconchanger.ui.fragment

import aani.brothers.iconchanger.databinding.FragmentIconChangerBinding
import aani.brothers.iconchanger.ui.PurchaseOneActivity
import aani.brothers.iconchanger.ui.adapter.IconChangeAdapter
import aani.brothers.iconchanger.util.TinyDB
import aani.brothers.iconchanger.util.createShortcut
import aani.brothers.iconchanger.util.getThemeData

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.File

class IconChangerFragment : Fragment() {

    var adapter: IconChangeAdapter? = null
    /**
     * Stays empty when there are no arguments. If the arguments lack "path", the string template
     * turns the null into the text "null".
     */
    var path = ""
    private var binding: FragmentIconChangerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            path = "${it.getString("path")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIconChangerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapter()
        initListeners()
    }

    private fun initView() {
        // Starts disabled; onSelectCountChange toggles it. For example, count 1 enables the button
        // and a return to 0 disables it again.
        binding!!.buttonInstall.isEnabled = false

    }

    private fun initListeners() {
        binding!!.buttonInstall.setOnClickListener {
            // A click with nothing selected does nothing.
            if (adapter!!.getListOfSelected().size > 0) {

                // A new TinyDB is built on each click and asked for "isPurchased". When that is
                // false, no shortcut is made and PurchaseOneActivity opens with "isfromDashboard"
                // set to true.
                if (TinyDB(requireActivity()).getBoolean("isPurchased")) {
                    requireActivity().createShortcut(adapter!!.getListOfSelected())
                } else {
                    startActivity(
                        Intent(requireActivity(), PurchaseOneActivity::class.java).putExtra(
                            "isfromDashboard",
                            true
                        )
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        binding!!.recyclerView.scheduleLayoutAnimation()
        binding!!.recyclerView.setItemViewCacheSize(20)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // The host is cast to AppCompatActivity, so this fragment must live in one or the cast
        // throws ClassCastException. When the fragment has no activity, the result is null.
        adapter = activity?.let {
            IconChangeAdapter(it as AppCompatActivity, object : IconChangeAdapter.IconChangeListener {

                override fun onSelectCountChange(count: Int) {
                    binding!!.buttonInstall.isEnabled = count > 0
                }
            })
        }
        binding!!.recyclerView.adapter = adapter
        // The icons folder is the stored path plus the platform separator. For example, "/data/x"
        // becomes "/data/x/icons", and its contents are read through getThemeData.
        adapter!!.addAll(
            File("$path${File.separator}icons").getThemeData()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {

        /**
         * The path goes into the arguments Bundle, which FragmentManager restores when it
         * re-creates the fragment, so onCreate can read it back.
         */
        @JvmStatic
        fun newInstance(paths: String) =
            IconChangerFragment().apply {
                arguments = Bundle().apply {
                    putString("path", paths)
                }
            }
    }
}
