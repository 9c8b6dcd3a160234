/*
 * Shows a two-column staggered grid of themes that the host activity supplies through getThemes,
 * and opens PreviewActivity for the tapped theme. onCreateView inflates the binding. onViewCreated
 * then runs initView, initListeners and initAdapter in that order. onDestroyView clears the
 * binding, so binding is non-null only between those callbacks.
 */
package aani.brothers.iconchanger.ui.fragment

import aani.brothers.iconchanger.adapter.ThemeAdapter
import aani.brothers.iconchanger.databinding.FragmentHomeBinding
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.ui.PreviewActivity
import aani.brothers.iconchanger.util.getThemes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HomeFragment : Fragment() {

    var adapter: ThemeAdapter? = null
    /**
     * Holds the inflated layout only while the view exists. Setting it to null in onDestroyView
     * drops the fragment's reference to the old view hierarchy.
     */
    private var binding: FragmentHomeBinding? = null

    private val goToSettingsRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
        initAdapter()
    }

    private fun initAdapter() {
        binding!!.recyclerView.scheduleLayoutAnimation()
        binding!!.recyclerView.setItemViewCacheSize(20)
        // Two spans laid out vertically, so items fill two columns and each card keeps its own
        // height.
        binding!!.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        adapter = ThemeAdapter(requireActivity(), object : ThemeAdapter.ThemeListener {

            override fun onItemClick(themesItem: ThemesItem) {
                startActivity(Intent(activity, PreviewActivity::class.java).apply {
                    // The whole ThemesItem travels under the key "theme". putExtra accepts it only
                    // because ThemesItem is Parcelable or Serializable.
                    putExtra("theme", themesItem)
                })
            }
        }, true)
        binding!!.recyclerView.adapter = adapter
        // Items are added after the adapter is attached to the RecyclerView, so the grid shows
        // them once addAll runs.
        adapter!!.addAll(
            themes = requireActivity().getThemes()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initListeners() {
    }

    private fun initView() {}

}
