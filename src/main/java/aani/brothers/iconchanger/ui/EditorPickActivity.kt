/*
 * Lists the themes returned by getThemes in a ThemeAdapter. Tapping one opens PreviewActivity with
 * the ThemesItem attached as the "theme" extra.
 */
package aani.brothers.iconchanger.ui

import aani.brothers.iconchanger.adapter.ThemeAdapter
import aani.brothers.iconchanger.databinding.ActivityEditorPickBinding
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.util.getThemes
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts

class EditorPickActivity : BaseActivity() {
    lateinit var binding: ActivityEditorPickBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditorPickBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = ThemeAdapter(this, object : ThemeAdapter.ThemeListener {
            override fun onItemClick(themesItem: ThemesItem) {
                // The item travels through the intent as a Parcelable, using ThemesItem's
                // writeToParcel and createFromParcel pair.
                startActivity(
                    Intent(this@EditorPickActivity, PreviewActivity::class.java).putExtra(
                        "theme",
                        themesItem
                    )
                )
            }
        }, false)
        binding.recyler.adapter = adapter
        adapter.addAll(getThemes())
    }

    private val goToSettingsRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
}
