/*
 * Shows one preview image, loaded by Glide from the previewUrl of the PreviewItem held in the
 * arguments. onCreateView inflates the layout, and onViewCreated starts the load. A request
 * listener hides the progress indicator when the load ends, whether it succeeds or fails.
 */
package aani.brothers.iconchanger.ui.fragment

import aani.brothers.iconchanger.databinding.LayoutViewPreviewBinding
import aani.brothers.iconchanger.model.PreviewItem

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * media is kept in the arguments, so an instance that FragmentManager re-creates with the no-arg
 * constructor gets it back; hostActivity is set only on instances built with both values.
 */
class ViewPreviewFragment() : Fragment() {
    /**
     * This is lateinit, so reading it on an instance made with the no-arg constructor throws
     * UninitializedPropertyAccessException. Nothing in this class reads it.
     */
    lateinit var hostActivity: Activity
    @Suppress("DEPRECATION")
    val media: PreviewItem get() = requireArguments().getParcelable("media")!!

    constructor(hostActivity: Activity, media: PreviewItem) : this() {
        this.hostActivity = hostActivity
        arguments = Bundle().apply { putParcelable("media", media) }
    }

    private var binding: LayoutViewPreviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutViewPreviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        Glide.with(requireActivity())
            .load(media.previewUrl!!)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontTransform())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding!!.progressCircular.visibility = View.GONE
                    // Returning false lets Glide carry on with its default handling, such as
                    // showing any error drawable on failure. Both callbacks return false.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On success the spinner is hidden too. Glide then puts the drawable into
                    // imageView itself, because false was returned.
                    binding!!.progressCircular.visibility = View.GONE
                    return false
                }

            })
            .into(binding!!.imageView)
    }

}
