/*
 * Shows the themes from getThemes as a single-column list through IconPackAdapter. Tapping a theme
 * opens PreviewActivity with that theme and an "isIcon" flag. The binding is inflated in
 * onCreateView and used by the init steps that onViewCreated runs in order: initView, initAdapter,
 * initListeners.
 */
package aani.brothers.iconchanger.ui.fragment

import aani.brothers.iconchanger.databinding.FragmentIconsBinding
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.ui.PreviewActivity
import aani.brothers.iconchanger.ui.adapter.IconPackAdapter
import aani.brothers.iconchanger.util.getThemes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

class IconThemeFragment : Fragment() {
    private var binding: FragmentIconsBinding? = null

    private val goToSettingsRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIconsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapter()
        initListeners()
    }

    private fun initAdapter() {
        binding!!.recyclerView.scheduleLayoutAnimation()
        binding!!.recyclerView.setItemViewCacheSize(20)
        // One column, unlike the two-span staggered grid in HomeFragment.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // The adapter is a local value, so the fragment keeps no field for it. Later code can
        // reach it only through recyclerView.adapter.
        val adapter = IconPackAdapter(
            requireActivity(),
            object : IconPackAdapter.ThemeListener {
                override fun onItemClick(themesItem: ThemesItem) {
                    startActivity(Intent(activity, PreviewActivity::class.java).apply {
                        putExtra("theme", themesItem)
                        // "isIcon" set to true marks this entry point. HomeFragment sends the same
                        // "theme" extra without this flag.
                        putExtra("isIcon", true)
                    })
                }
            })
        binding!!.recyclerView.adapter = adapter
        adapter.addAll(
            themes = requireActivity().getThemes().toMutableList()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initListeners() {
    }

    private fun initView() {}

}
