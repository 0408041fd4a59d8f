/*
 * Builds a stock-market dashboard screen with a price ticker, shortcut tiles, top gainers, top
 * losers, trending news, featured stocks, commodities, currencies and an image slider.
 * onCreateView inflates the layout, looks up each child view and assembles the binding.
 * onViewCreated first shows any values cached in SensexDataViewModel, then 500 ms later requests
 * fresh data with this fragment as the callback. Results come back through the set* overrides,
 * which fill horizontal RecyclerViews or hide a section when its data is empty. The gainer, loser
 * and news lists these setters store also decide whether the shortcut tiles scroll to a section or
 * show a toast, so binding and activity must be set before any callback runs.
 */
package com.tornevo.core.fragment

import com.tornevo.core.R
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.SearchSharesActivity
import com.tornevo.core.activity.ShareDetailPageActivity
import com.tornevo.core.activity.TrendingNewsListActivity
import com.tornevo.core.adapter.FeaturedStocksAdapter
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.CommodityCurrencyAdapter
import com.tornevo.core.adapter.DiscountViewListener
import com.tornevo.core.adapter.MarketIndexesAdapter
import com.tornevo.core.adapter.ShareDetailListener
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.adapter.TickerAdapter
import com.tornevo.core.adapter.TileClickListener2
import com.tornevo.core.adapter.TopGainerClickListener
import com.tornevo.core.adapter.TopGainersAdapter
import com.tornevo.core.adapter.TopLoosersAdapter
import com.tornevo.core.adapter.TrendingNewsAdapter
import com.tornevo.core.model.AllShareModel
import com.tornevo.core.model.CommoditiesModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CurrencyModel
import com.tornevo.core.model.FeatureStocksDataModel
import com.tornevo.core.model.FeaturedStocksModel
import com.tornevo.core.model.IndexesModel
import com.tornevo.core.model.SensexNiftyResponseModel
import com.tornevo.core.model.SensexNiftyResponseModelItem
import com.tornevo.core.model.TopGainerX
import com.tornevo.core.model.TopLooser
import com.tornevo.core.model.TrendingNew
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.SensexDataViewModel
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderView

import f2.TestimonialLayoutBinding
import app.binding.CardSliderBinding
import slider.UnpurchasedCoursesBinding
import views.EmptyStateBinding
import app.binding.FragmentMarketFinanceBinding
import reporting.ErrorReporter
import config.AppConfig
import app.callback.CategoriesDialogView
import app.callback.MarketView
import app.callback.SliderView3
import app.network.ApiClient

/**
 * One object serves as data callback and click listener: fetches call the set* overrides, and the
 * adapters built here receive this fragment so their taps reach goTo*, viewShareDetail, readNow
 * and shareWithoutLinkNews.
 */
class MarketFragmentFinance : CustomFragment(), CategoriesDialogView, SliderView3, MarketView,
    TopGainerClickListener, TileClickListener2, DiscountViewListener, ShareDetailListener {

    /**
     * Created empty in onViewCreated; setSensexNiftyData clears and refills it on every delivery,
     * and the same list object is handed to tickerAdapter.
     */
    lateinit var tickerDataList: ArrayList<SensexNiftyResponseModelItem>
    /**
     * Assembled by hand in onCreateView; every other method reaches views through it, so none of
     * them may run before onCreateView.
     */
    lateinit var binding: FragmentMarketFinanceBinding

    /**
     * Assigned only when non-empty data arrives, and read only inside the setter that fills it.
     */
    private lateinit var commoditiesDataList : ArrayList<CommoditiesModel>
    private lateinit var currenciesDataList : ArrayList<CurrencyModel>

    /**
     * These config values are read once, when the fragment object is constructed, so later
     * AppConfig changes are not seen by this instance.
     */
    private val configHelper = AppConfig.instance
    private val cardTypeSlider = AppConfig.isCardTypeSlider()
    private val hideSlider = AppConfig.isHideSlider()
    private val testimonialDisplay = AppConfig.isTestimonialDisplay()
    private val sliderDelay = AppConfig.getSliderDelay()
    /**
     * Assigned from requireActivity() in onViewCreated and used for intents, adapters and toasts,
     * so those paths need onViewCreated to have run first.
     */
    private lateinit var activity : Activity

    /**
     * Filled by setIndexes with three fixed shortcut tiles.
     */
    private lateinit var indexesList: ArrayList<IndexesModel>
    private lateinit var indexesListFeatureStocks: ArrayList<FeaturedStocksModel>

    /**
     * Reset to empty in onViewCreated and replaced only by non-empty deliveries; their size
     * decides whether the gainer and loser shortcuts scroll or show "No data found".
     */
    private lateinit var topGainerList : ArrayList<TopGainerX>
    private lateinit var topLooserList : ArrayList<TopLooser>
    /**
     * Never reset and only assigned when news arrives, which is why every reader checks
     * isInitialized first.
     */
    private lateinit var trendingNewsList : ArrayList<TrendingNew>

    /**
     * Scoped to this fragment through ViewModelProvider(this); it holds cached results and runs
     * the fetches.
     */
    private lateinit var sensexDataViewModel: SensexDataViewModel

    /**
     * Created at most once; the isInitialized check keeps the same adapter if the view is created
     * again for the same fragment object.
     */
    lateinit var tickerAdapter: TickerAdapter

    /**
     * One shared main-thread handler lets autoScroll cancel any earlier scroll chain before
     * starting a new one.
     */
    private val tickerScrollHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent; the root is cast to LinearLayout below, so the layout's root
        // must be that type.
        val root = inflater.inflate(2131558944, null, false)

        // Looks up a required child view and fails like generated view binding when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            val child = com.bumptech.glide.d_2.g(id, root) as T?
            return child ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(id))
            )
        }

        // Each lookup throws as soon as an ID is missing, so a layout lacking any of these views
        // fails here; lookups whose result is discarded still enforce that the view exists.
        val cardSliderBinding = CardSliderBinding.bind(requireChild<View>(2131362139))
        val cdCommodities = requireChild<LinearLayout>(2131362262)
        val recyclerCommodities = requireChild<RecyclerView>(2131362263)
        requireChild<TextView>(2131362264)
        val marketServices = requireChild<RecyclerView>(2131362265)
        requireChild<LinearLayout>(2131362266)
        val cdCurrency = requireChild<LinearLayout>(2131362365)
        val recyclerCurrency = requireChild<RecyclerView>(2131362366)
        requireChild<TextView>(2131362367)
        requireChild<FrameLayout>(2131362395)
        val cdEvents = requireChild<LinearLayout>(2131362683)
        val recyclerEvents = requireChild<RecyclerView>(2131362684)
        requireChild<TextView>(2131362685)
        val sensexScrollView = requireChild<NestedScrollView>(2131363406)
        requireChild<RelativeLayout>(2131363858)
        requireChild<FrameLayout>(2131363970)
        val viewAllFeedbackText = requireChild<LinearLayout>(2131363971)
        val searchIcon = requireChild<ImageView>(2131363981)
        requireChild<TextView>(2131363990)
        val slider = requireChild<SliderView>(2131364115)
        val sliderCard = requireChild<LinearLayout>(2131364116)
        EmptyStateBinding.bind(requireChild<View>(2131364129))
        CardSliderBinding.bindHomeSlider(requireChild<View>(2131364449))
        val testimonialLayout = TestimonialLayoutBinding.bind(requireChild<View>(2131364450))
        val tickerList = requireChild<RecyclerView>(2131364512)
        requireChild<TextView>(R.id.zone_title)
        val cdTopGainers = requireChild<LinearLayout>(2131364551)
        val topGainersRecycler = requireChild<RecyclerView>(2131364552)
        requireChild<TextView>(2131364553)
        val cdTopLoosers = requireChild<LinearLayout>(2131364555)
        val topLoosersRecycler = requireChild<RecyclerView>(2131364556)
        requireChild<TextView>(2131364557)
        val cdTrendingNews = requireChild<LinearLayout>(2131364609)
        val trendingNewsRecycler = requireChild<RecyclerView>(2131364610)
        requireChild<TextView>(2131364611)
        requireChild<TextView>(2131364681)
        requireChild<TextView>(2131364682)
        UnpurchasedCoursesBinding.bind(requireChild<View>(2131364700))
        val testimonialTitle = requireChild<TextView>(2131364789)
        requireChild<TextView>(2131364859)

        // Any other root type would throw ClassCastException here.
        val rootLayout = root as LinearLayout
        // Arguments are passed by position, so their order must match the binding's constructor
        // parameters.
        binding = FragmentMarketFinanceBinding(
            rootLayout,
            cardSliderBinding,
            cdCommodities,
            recyclerCommodities,
            marketServices,
            cdCurrency,
            recyclerCurrency,
            cdEvents,
            recyclerEvents,
            sensexScrollView,
            viewAllFeedbackText,
            searchIcon,
            slider,
            sliderCard,
            testimonialLayout,
            tickerList,
            cdTopGainers,
            topGainersRecycler,
            cdTopLoosers,
            topLoosersRecycler,
            cdTrendingNews,
            trendingNewsRecycler,
            testimonialTitle
        )

        return rootLayout

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before setIndexes and the adapter setup below, which read it.
        activity = requireActivity()
        sensexDataViewModel = ViewModelProvider(this).get(SensexDataViewModel::class.java)

        // With the slider hidden by config, no slider data is requested; otherwise the request
        // gets this fragment as its callback.
        if (hideSlider) binding.sliderCard.setVisibility(View.GONE)
        else dashboardViewModel.fetchSliderData(this, false);

        // Runs at once on whatever slider data the dashboard view model holds now; as an override
        // it can also be called again with later data.
        setSlider()
        setIndexes()

        // These must exist before the cached setters below run, because setSensexNiftyData clears
        // and appends into tickerDataList.
        tickerDataList = ArrayList()
        topGainerList = ArrayList()
        topLooserList = ArrayList()

        if (!this::tickerAdapter.isInitialized) {
            tickerAdapter = TickerAdapter(activity)
        }

        // Cached results are drawn first so sections are not blank while fresh requests run; each
        // setter is called only with non-empty data, so none of them hides its section at this
        // stage.
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getCachedSenNifty())) {
            setSensexNiftyData(sensexDataViewModel.getCachedSenNifty())
        }

        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getTopGainers())) {
            setTopGainersData(sensexDataViewModel.getTopGainers())
        }

        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getTopLoosers())) {
            setTopLoosersData(sensexDataViewModel.getTopLoosers())
        }

        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getTrendingNews())) {
            setTrendingNewsData(sensexDataViewModel.getTrendingNews())
        }

        // Fresh requests start 500 ms later on the main thread; their results arrive through the
        // set* overrides and replace what the cache showed.
        Handler(Looper.getMainLooper()).postDelayed({
            sensexDataViewModel.getSenNiftyData(this)
            sensexDataViewModel.getTopGainers(this)
            sensexDataViewModel.getTopLoosers(this)
            sensexDataViewModel.getTrendingNews(this)
        }, 500)
        (binding.testimonialLayout.testimonial as LinearLayout).setVisibility(if (!testimonialDisplay) View.GONE else View.VISIBLE)

        binding.viewAllFeedbackText.setOnClickListener {
            startActivity(Intent(activity, SearchSharesActivity::class.java))
        }

        // Tapping does nothing until trending news has arrived with at least one item.
        binding.testimonialTitle.setOnClickListener {
            if (this::trendingNewsList.isInitialized && trendingNewsList.size > 0) {
                startActivity(Intent(activity,TrendingNewsListActivity::class.java))
            }
        }

    }

    // Scrolls the ticker one item at a time
    private fun autoScroll() {
        // Local to each call and captured by the runnable, so every call restarts the ticker at
        // index 0.
        var position = 0
        val handler = tickerScrollHandler
        // Cancelling queued runnables keeps at most one scroll chain alive when new ticker data
        // arrives.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The chain stops at the end and does not loop: with 3 items it scrolls to 0, 1
                // and 2 at 500, 1000 and 1500 ms, and at 2000 ms the check 3 < 3 fails and nothing
                // is reposted.
                if (position < tickerAdapter.itemCount) {
                    binding.tickerList.smoothScrollToPosition(position++)
                    handler.postDelayed(this, 500)
                }
            }
        }, 500)
    }

    /**
     * Builds three fixed shortcut tiles with ids "2", "3" and "4" and labels for gainers, losers
     * and news; the adapter gets this fragment as its listener.
     */
    private fun setIndexes() {
        indexesList = ArrayList()
        indexesList.add(IndexesModel("2", "Top \nGainers", 2131232300))
        indexesList.add(IndexesModel("3", "Top \nLosers", 2131232301))
        indexesList.add(IndexesModel("4", "News", 2131232302))

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.marketServices.layoutManager = layoutManager
        binding.marketServices.setHasFixedSize(true)

        val indexesAdapter = MarketIndexesAdapter(this.activity, this)
        binding.marketServices.adapter = indexesAdapter
        indexesAdapter.items = indexesList
        indexesAdapter.notifyDataSetChanged()

    }

    /**
     * Animates the scroll view from its current offset to the gainers card over 500 ms; for
     * example, scrollY 0 and card top 1200 produce frames from 0 up to 1200, each applied with
     * scrollTo(0, value). topGainerList is always initialized after onViewCreated, so only its
     * size is checked.
     */
    override fun goToTopGainers() {
        if (topGainerList.size > 0) {
            val scrollTo = binding.cdTopGainers.top
            val animator = ValueAnimator.ofInt(binding.sensexScrollView.scrollY, scrollTo)
            animator.addUpdateListener { animation ->
                binding.sensexScrollView.scrollTo(0, animation.animatedValue as Int)
            }
            animator.duration = 500
            animator.start()
        }
        else{
            showMessage("No data found")
        }

    }

    /**
     * Same 500 ms animated scroll as the gainers shortcut, aimed at the losers card and guarded by
     * the size of topLooserList.
     */
    override fun gotoTopLoosers() {
        if (topLooserList.size > 0) {
            val scrollTo = binding.cdTopLoosers.top
            val animator = ValueAnimator.ofInt(binding.sensexScrollView.scrollY, scrollTo)
            animator.addUpdateListener { animation ->
                binding.sensexScrollView.scrollTo(0, animation.animatedValue as Int)
            }
            animator.duration = 500
            animator.start()
        }
        else{
            showMessage("No data found")
        }
    }

    /**
     * Needs the isInitialized check because trendingNewsList is assigned only when news arrives.
     */
    override fun goToTrendingNewsLists() {
        if (this::trendingNewsList.isInitialized && trendingNewsList.size > 0) {
            val scrollTo = binding.cdTrendingNews.top
            val animator = ValueAnimator.ofInt(binding.sensexScrollView.scrollY, scrollTo)
            animator.addUpdateListener { animation ->
                binding.sensexScrollView.scrollTo(0, animation.animatedValue as Int)
            }
            animator.duration = 500
            animator.start()
        }
        else{
            showMessage("No data found")
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
    override fun setSensexNiftyData(model: SensexNiftyResponseModel?) {
        if (!AppUtils.isNullOrEmpty(model)) {
            binding.tickerList.setVisibility(View.VISIBLE)

            if (!AppUtils.isNullOrEmpty(tickerDataList)) tickerDataList.clear()
            tickerDataList.addAll(model!!)

            // Scrolling effect for vertical or horizontal scrolling
            val layoutManager: LinearLayoutManager =
                object : LinearLayoutManager(activity) {

                    // The auto-scroll calls on tickerList go through this override, so each step
                    // uses SlowSmoothScroller instead of the default scroll speed.
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView?,
                        state: RecyclerView.State,
                        position: Int,
                    ) {
                        val smoothScroller: RecyclerView.SmoothScroller =
                            SlowSmoothScroller(
                                this@MarketFragmentFinance.activity,
                                1
                            )
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
            // The first scroll step fires 500 ms later, by which time the layout manager and
            // adapter below are attached.
            autoScroll()

            // 0 is LinearLayoutManager.HORIZONTAL.
            layoutManager.orientation = 0
            binding.tickerList.layoutManager = layoutManager
            binding.tickerList.setHasFixedSize(true)

            // A large item cache keeps ticker views that scroll off screen instead of rebinding
            // them.
            binding.tickerList.setItemViewCacheSize(1000)
            binding.tickerList.setDrawingCacheEnabled(true)
            binding.tickerList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            // Old items are cleared and the change announced before the refreshed list is set.
            if (tickerAdapter != null) {
                tickerAdapter.items.clear()
                tickerAdapter.notifyDataSetChanged()
                tickerAdapter.setItems(tickerDataList)
                tickerAdapter.setItems(tickerDataList)
            }
            binding.tickerList.adapter = tickerAdapter

        } else {
            binding.tickerList.setVisibility(View.GONE)
        }

    }

    /**
     * Copies the featured stocks into a new list and shows them in a fresh horizontal adapter each
     * call; an empty delivery hides the whole events card.
     */
    override fun setFeaturedStocksData(featureStocksDataModel: FeatureStocksDataModel) {
        if (!AppUtils.isNullOrEmpty(featureStocksDataModel.featuredStocks)) {
            indexesListFeatureStocks = ArrayList()
            indexesListFeatureStocks.addAll(featureStocksDataModel.featuredStocks)

            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerEvents.layoutManager = manager
            binding.recyclerEvents.setHasFixedSize(true)
            val adapter = FeaturedStocksAdapter()
            binding.recyclerEvents.adapter = adapter
            adapter.items = indexesListFeatureStocks
            adapter.notifyDataSetChanged()
        } else {
            binding.cdEvents.setVisibility(View.GONE)
        }
    }

    /**
     * Copies the commodities into a new list for a horizontal adapter built with mode argument 0;
     * an empty delivery hides the commodities card.
     */
    override fun setCommoditiesData(commoditiesData: List<CommoditiesModel>) {
        if (!AppUtils.isNullOrEmpty(commoditiesData)) {
            commoditiesDataList = ArrayList()
            commoditiesDataList.addAll(commoditiesData)

            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerCommodities.layoutManager = manager
            binding.recyclerCommodities.setHasFixedSize(true)
            val adapter = CommodityCurrencyAdapter(activity, 0)
            binding.recyclerCommodities.adapter = adapter
            adapter.items = commoditiesDataList
            adapter.notifyDataSetChanged()
        } else {
            binding.cdCommodities.setVisibility(View.GONE)
        }

    }

    /**
     * Uses the same adapter class with argument 1 and a default vertical layout manager; an empty
     * delivery hides the currency card.
     */
    override fun setCurrencies(currencyDataModel: List<CurrencyModel>) {
        if (!AppUtils.isNullOrEmpty(currencyDataModel)) {
            currenciesDataList = ArrayList()
            currenciesDataList.addAll(currencyDataModel)

            val manager = LinearLayoutManager(context)
            binding.recyclerCurrency.layoutManager = manager
            binding.recyclerCurrency.setHasFixedSize(true)
            val adapter = CommodityCurrencyAdapter(activity, 1)
            binding.recyclerCurrency.adapter = adapter
            adapter.items = currenciesDataList
            adapter.notifyDataSetChanged()
        } else {
            binding.cdCurrency.setVisibility(View.GONE)
        }

    }

    /**
     * The adapter receives this fragment as its click listener, which leads taps to
     * viewShareDetail. On an empty delivery the card is hidden and topGainerList keeps its
     * previous contents.
     */
    override fun setTopGainersData(topGainersData: MutableList<TopGainerX>) {
        if (!AppUtils.isNullOrEmpty(topGainersData)) {
            topGainerList = ArrayList()
            topGainerList.addAll(topGainersData)

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.topGainersRecycler.layoutManager = layoutManager
            binding.topGainersRecycler.setHasFixedSize(true)
            val adapter = TopGainersAdapter(this.activity, this, false)
            binding.topGainersRecycler.adapter = adapter
            adapter.items = topGainerList
            adapter.notifyDataSetChanged()
        } else {
            binding.cdTopGainers.setVisibility(View.GONE)
        }

    }

    /**
     * Mirrors the gainers setter for losers, including keeping the previous topLooserList when the
     * delivery is empty.
     */
    override fun setTopLoosersData(topLoosersData: MutableList<TopLooser>) {
        if (!AppUtils.isNullOrEmpty(topLoosersData)) {
            topLooserList = ArrayList()
            topLooserList.addAll(topLoosersData)

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.topLoosersRecycler.layoutManager = layoutManager
            binding.topLoosersRecycler.setHasFixedSize(true)
            val adapter = TopLoosersAdapter(this.activity, this, false)
            binding.topLoosersRecycler.adapter = adapter
            adapter.items = topLooserList
            adapter.notifyDataSetChanged()
        } else {
            binding.cdTopLoosers.setVisibility(View.GONE)
        }

    }

    override fun setTrendingNewsData(trendingNewsDataModel: MutableList<TrendingNew>) {
        if (!AppUtils.isNullOrEmpty(trendingNewsDataModel)) {
            trendingNewsList = ArrayList()
            // Caps the list at 10 items: 25 incoming items give endIndex 10 (indices 0 to 9),
            // while 4 items are all kept.
            val endIndex = if (trendingNewsDataModel.size > 10) 10 else trendingNewsDataModel.size
            trendingNewsList.addAll(trendingNewsDataModel.subList(0, endIndex))

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.trendingNewsRecycler.layoutManager = layoutManager
            binding.trendingNewsRecycler.setHasFixedSize(true)
            val adapter = TrendingNewsAdapter(this.activity, this)
            binding.trendingNewsRecycler.adapter = adapter
            adapter.items = trendingNewsList
            adapter.notifyDataSetChanged()
        } else {
            binding.cdTrendingNews.setVisibility(View.GONE)
        }

    }

    /**
     * Picks either the image slider or the card slider's indicator from config before checking the
     * data, so with empty slider data the chosen container stays visible but has no adapter.
     */
    override fun setSlider() {
        val sliderData = dashboardViewModel.sliderData

        binding.slider.setVisibility(if (cardTypeSlider) View.GONE else View.VISIBLE)
        binding.cardSlider.demoIndicator.setVisibility(if (cardTypeSlider) View.VISIBLE else View.GONE)

        if (!AppUtils.isNullOrEmpty(sliderData)) {
            if (cardTypeSlider) {
                // Card mode only sets a ViewPager2 adapter and does not auto-cycle.
                val sliderAdapter = CardSliderAdapter(sliderData!!)
                binding.cardSlider.viewPager2.adapter = sliderAdapter
            } else {
                val sliderImageAdapter = SliderImageAdapter(activity, sliderData, false)
                binding.slider.setSliderAdapter(sliderImageAdapter)
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.slider.setAutoCycleDirection(2)
                binding.slider.setIndicatorSelectedColor(Color.WHITE)
                binding.slider.setIndicatorUnselectedColor(Color.GRAY)
                // The image slider advances every sliderDelay seconds, and cycling starts right
                // after the adapter and styling are set.
                binding.slider.setScrollTimeInSec(sliderDelay)
                binding.slider.startAutoCycle()
            }
        }
    }

    /**
     * Intentionally empty: category deliveries are ignored on this screen.
     */
    override fun setCategories(list: MutableList<CourseCategoryItem>?) {
    }

    /**
     * Intentionally empty: search results are not used here.
     */
    override fun setSearchData(allShareDataModel: MutableList<AllShareModel>) {
    }

    /**
     * Opens the article link in WebViewActivity with "url" and "title" extras only when a
     * connection is available; if starting the activity throws, the exception is passed to
     * ErrorReporter.report() without details and nothing is shown.
     */
    override fun readNow(model: TrendingNew) {
        if (AppUtils.isInternetConnected(activity)) {
            try {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", model.link)
                intent.putExtra("title", model.title)
                startActivity(intent)
            } catch (exception: Exception) {
                ErrorReporter.report()
            }
        } else {
            showMessage("No Internet")
        }
    }

    /**
     * Uses the activity field, so it needs onViewCreated to have run before it is called.
     */
    fun showMessage(message: String) {
        ErrorReporter.log()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Assumes the host is MainActivity; any other host activity makes this cast throw
     * ClassCastException.
     */
    override fun hideDialog() {
        (activity as MainActivity).dismissPleaseWaitDialog()
    }

    /**
     * An empty ticker_id makes the tap do nothing; otherwise the id is passed under "TICKER_ID" to
     * the share detail page.
     */
    override fun viewShareDetail(model: TopGainerX) {
        if (model.ticker_id.isNotEmpty()) {
            val intent = Intent(activity, ShareDetailPageActivity::class.java)
            intent.putExtra("TICKER_ID", model.ticker_id)
            startActivity(intent)
        }
    }

    /**
     * Same behavior as the gainer overload, for a loser item.
     */
    override fun viewShareDetail(model: TopLooser) {
        if (model.ticker_id.isNotEmpty()) {
            val intent = Intent(activity, ShareDetailPageActivity::class.java)
            intent.putExtra("TICKER_ID", model.ticker_id)
            startActivity(intent)
        }
    }

    /**
     * Passes the composed text to AppUtils.shareApp, so no link preview object is built here.
     */
    override fun shareWithoutLinkNews(model: TrendingNew) {
        AppUtils.shareApp(activity, getSharingText(model))
    }

    /**
     * Joins a fixed prefix, the news title, the article link and a fixed promotional trailer into
     * one string with line breaks.
     */
    private fun getSharingText(model: TrendingNew): String {
        return ("\uD83C\uDF0D Market news: " + model.title + "\n" +
                "Details here:" + model.link
                + " " + "\nCheckout more Market news " + "Download the Example Learning app now: https://play.google.com/store/apps/details?id=com.example.learning")
    }


}
