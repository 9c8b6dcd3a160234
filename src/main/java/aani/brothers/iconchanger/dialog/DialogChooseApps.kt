/*
 * Shows a full-screen dialog listing installed apps and reports the user's choice, or a close,
 * through Callback. onViewCreated runs initView, initData and initAdapter in that order. initData
 * loads the app list on a background coroutine and hands it to the adapter on the main thread.
 * initAdapter also adds the list itself if it is already loaded and the adapter is still empty.
 * Picking an app or pressing the toolbar navigation dismisses the dialog before calling the
 * callback. Every dismissal is also passed on to the host activity when it implements
 * DialogInterface.OnDismissListener.
 */
package aani.brothers.iconchanger.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.adapter.AppAdapter
import aani.brothers.iconchanger.databinding.LayoutDialogChooseAppBinding
import aani.brothers.iconchanger.model.AppData
import aani.brothers.iconchanger.util.fetchInstalledAppList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * callback is null only on an instance that FragmentManager re-creates with the no-arg constructor,
 * and that instance closes, since picking an app and closing both use callback!!.
 */
class DialogChooseApps(private val callback: Callback?) : DialogFragment() {
    constructor() : this(null)

    companion object {
        const val TAG = "DialogChooseApp"
    }

    interface Callback {
        fun onClose()
        fun onResult(appData: AppData)
    }

    private var binding: LayoutDialogChooseAppBinding? = null
    private var adapter: AppAdapter? = null
    /**
     * Stays empty until the background fetch in initData assigns the loaded list.
     */
    private var installedApps: ArrayList<AppData> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Iconger_FullScreenDialogStyle)
        if (callback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutDialogChooseAppBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initAdapter()
    }

    private fun initData() {
        binding!!.progressCircular.visibility = View.VISIBLE
        // The fetch runs off the main thread, and the view and adapter updates are posted back to
        // Dispatchers.Main.
        GlobalScope.launch {
            installedApps = requireActivity().fetchInstalledAppList()
            launch(Dispatchers.Main) {
                binding!!.progressCircular.visibility = View.GONE
                // The safe call skips the add if initAdapter has not yet created the adapter.
                adapter?.addAll(installedApps)
            }
        }
    }

    private fun initAdapter() {
        binding!!.recyclerView.scheduleLayoutAnimation()
        // Keeps up to 20 off-screen rows bound so that scrolling back does not rebind them.
        binding!!.recyclerView.setItemViewCacheSize(20)

        // The spinner stays visible until initData's main-thread block hides it.
        if (installedApps.isEmpty())
            binding!!.progressCircular.visibility = View.VISIBLE

        binding!!.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.VERTICAL, false
        )
        adapter = AppAdapter(requireActivity(), object : AppAdapter.AppPickListener {
            override fun onItemClick(appData: AppData) {
                dialog!!.dismiss()
                callback!!.onResult(appData)
            }
        })
        binding!!.recyclerView.adapter = adapter

        // Covers the case where the fetch finished before the adapter was attached, so the list
        // still appears.
        if (adapter!!.itemCount == 0 && installedApps.isNotEmpty()) {
            adapter!!.addAll(installedApps)
        }
    }

    private fun initView() {
        binding!!.toolbar.title = "Choose App"
        binding!!.toolbar.setNavigationOnClickListener {
            dialog!!.dismiss()
            callback!!.onClose()
        }
        // Top padding is replaced by the status bar inset; the bottom inset is added to the view's
        // initial bottom padding.
        val paddingBottom = binding!!.layoutParent.paddingBottom
        // paddingBottom is read once before the listener is set, so repeated inset dispatches add
        // to the original value instead of growing on each pass.
        binding!!.layoutParent.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(
                0,
                insets.systemWindowInsetTop,
                0,
                paddingBottom +
                        insets.systemWindowInsetBottom
            )
            // Returning the insets unchanged lets child views still receive them.
            insets
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = requireActivity()
        if (activity is DialogInterface.OnDismissListener) activity.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // On API 28 and up, the dialog window may draw into the display cutout along the short
        // edges, and the inset padding keeps the content clear of it.
        if (dialog != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window = dialog!!.window!!
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }
}
