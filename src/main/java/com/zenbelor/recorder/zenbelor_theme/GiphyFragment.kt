/*
 * Shows a searchable grid of Giphy GIFs and stickers under category tabs and hands the item the
 * user picks to a StickersMenuListener host. Typing in the search field runs getSearchQuery, which
 * swaps any query holding a blocked word for a fixed replacement string. The result then goes
 * through updateSearch to refreshContent, which picks a loader by the selected tab and sets a new
 * GPHContent on the grid. A picked item goes through sendSticker to the host, is passed to
 * Giphy.f.g().a, and may cause recentsTab to be inserted at position 0. Every helper calls
 * requireView(), so all of them may run only after onViewCreated has given the fragment a view.
 */
package com.zenbelor.recorder.zenbelor_theme

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenbelor.recorder.core.extension.formatSafely
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.ui.menus.stickers.StickersMenuListener
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView
import com.giphy.sdk.ui.views.a_2
import com.google.android.material.tabs.TabLayout
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import java.util.Locale

/**
 * Owns no data of its own beyond the three lazily built tabs; the grid's content, the search text
 * and the selected tab position are read back from the views each time they are needed.
 */
@Instrumented
class GiphyFragment : Fragment(R.layout.fragment_giphy), TraceFieldInterface {

    // Tracing hook required by TraceFieldInterface; nothing to do here.
    override fun _nr_setTrace(trace: Trace?) {}

    /**
     * The one rating passed to both search loaders; trending and recents content are set without
     * it.
     */
    private val rating = RatingType.g

    /**
     * Built on first access, not at construction, because buildCategoryTab needs requireView() and
     * string resources; the first access must come after the view exists, which onViewCreated and
     * the grid callback guarantee. The same Tab object is then reused, which lets selectRecentsTab
     * compare tabs by reference.
     */
    private val recentsTab by lazy { buildCategoryTab(getString(R.string.giphy_recents_tab)) }
    /**
     * Like recentsTab, created on first use; onViewCreated adds it first, at position 0.
     */
    private val gifsTab by lazy { buildCategoryTab(getString(R.string.giphy_gifs_tab)) }
    /**
     * Like gifsTab, created on first use; onViewCreated adds it at position 1.
     */
    private val stickersTab by lazy { buildCategoryTab(getString(R.string.giphy_stickers_tab)) }

    // Walks up the parent fragments, then falls back to the activity.
    private val stickerHost: StickersMenuListener
        get() {
            // Resolved again on every access and not cached. For example, with this fragment
            // inside B inside A, where only A implements the listener, the loop steps from B to A
            // and stops there.
            var host: Fragment? = parentFragment
            while (host != null && host !is StickersMenuListener) {
                host = host.parentFragment
            }
            // If no ancestor fragment and not the activity implements the listener, the getter
            // throws IllegalStateException, so sendSticker fails instead of dropping the
            // selection.
            return (host as? StickersMenuListener ?: activity as? StickersMenuListener)
                ?: throw IllegalStateException("The parent fragment or activity must be a ${StickersMenuListener::class.simpleName}")
        }

    /**
     * Builds a detached tab with a custom title view and an accessibility description; the caller
     * decides where and whether it is added.
     */
    private fun buildCategoryTab(title: String): TabLayout.Tab {
        // Inflated with no parent, so the view isn't attached anywhere until the tab takes it as
        // its custom view.
        val timestampView: View = LayoutInflater.from(context).inflate(com.zenbelor.recorder.core.R.layout.sticker_category_tab, null)
        val appHeaderText = timestampView.findViewById<TextView>(R.id.categoryTabTitle)
        appHeaderText.text = title

        // The format string comes from the core module and is filled with the tab's title, so each
        // tab's description names its own category.
        val formatString: String = getString(com.zenbelor.recorder.core.R.string.acc_sticker_category_tab_desc)
        val contentDescription = String.formatSafely(formatString, title)

        // newTab only creates the tab for this TabLayout; it is not added here, which is why
        // onViewCreated and selectRecentsTab call addTab themselves.
        val tab = requireView().findViewById<TabLayout>(R.id.categoryTabLayout).newTab()
        tab.setCustomView(timestampView)
        // The description built above is handed to the tab through m after the custom view is set.
        tab.m(contentDescription)
        // Returned unadded, so the caller controls the tab's position.
        return tab
    }

    /**
     * Lowercase terms checked by getSearchQuery against each word of the query. Lookup is exact
     * Set membership, so a word is blocked only when, after lowercasing and trimming, it equals an
     * entry character for character. Built on the first search.
     */
    private val badSearchTerms by lazy {
        setOf(
            "aclit",
            "adick",
            "aids",
            "alabama porch monkey",
            "anal intruder",
            "anal invader",
            "analicker",
            "anus",
            "4r5e",
            "5h1t",
            "5hit",
            "a55",
            "anal",
            "ar5e",
            "arrse",
            "arse",
            "ass",
            "as$",
            "ass bandit",
            "ass clown",
            "ass face",
            "ass fucker",
            "ass hole",
            "ass load",
            "ass much",
            "ass out",
            "ass packer",
            "ass reamer",
            "ass whacker",
            "ass wipe",
            "assbandit",
            "assclown",
            "asscrack",
            "assed out",
            "assface",
            "assfucker",
            "asshole",
            "asslicker",
            "assload",
            "assmunch",
            "assout",
            "asspacker",
            "assreamer",
            "asswhacker",
            "asswipe",
            "baby batter",
            "babybatter",
            "ball breaker",
            "ball buster",
            "baller",
            "balling",
            "bat shit",
            "batshit",
            "bearded clam",
            "bearded taco",
            "beardedclam",
            "beardedtaco",
            "beaver",
            "beavershot",
            "beeatch",
            "beener",
            "biatch",
            "big baller",
            "bigballer",
            "bimbo",
            "bitch",
            "bite me",
            "biteme",
            "blewinski",
            "blood fart",
            "bloodfart",
            "blow job",
            "blow me",
            "blow my pole",
            "blowjob",
            "blowme",
            "blue ball",
            "blue balls",
            "blueball",
            "blueballs",
            "boner",
            "bull dike",
            "bull shit",
            "bulldike",
            "bullshit",
            "bung hole",
            "bunghole",
            "butt bandit",
            "butt banger",
            "butt buddy",
            "butt crust",
            "butt nugger",
            "butt pirate",
            "butt plug",
            "buttbandit",
            "buttbanger",
            "buttcrack",
            "buttfuck",
            "buttfucker",
            "butthump",
            "buttnugger",
            "buttpirate",
            "buttplug",
            "buttporn",
            "c0ck",
            "camel jockey",
            "camel toe",
            "cameltoe",
            "carpet eater",
            "carpeteater",
            "cherry popper",
            "cherrypopper",
            "chinc",
            "chink",
            "choad",
            "chode",
            "choke my chicken",
            "choking the chicken",
            "cocaine",
            "cock jockey",
            "cock knocker",
            "cock lord",
            "cock ring",
            "cock smoker",
            "cock sucker",
            "cock tease",
            "cockass",
            "cockblocker",
            "cockjockey",
            "cocklord",
            "cocknocker",
            "cockring",
            "cocksmoker",
            "cocksucker",
            "cocktease",
            "condom",
            "coochie",
            "coon",
            "cootch",
            "cooze",
            "corn hole",
            "cornhole",
            "crack ho",
            "crack spackler",
            "crackbitch",
            "cracker",
            "crackspacker",
            "crackspackler",
            "crakker",
            "crap",
            "crap face",
            "crap head",
            "crapface",
            "craphead",
            "crapper",
            "cum",
            "cum belch",
            "cum belcher",
            "cum bubble",
            "cum dumpster",
            "cum guzzle",
            "cum guzzler",
            "cum lapper",
            "cum licker",
            "cum stain",
            "cum sucker",
            "cumbelch",
            "cumbelcher",
            "cumbeltch",
            "cumbeltcher",
            "cumbubble",
            "cumdumpster",
            "cumguzzle",
            "cumguzzler",
            "cumlapper",
            "cumlicker",
            "cumm",
            "cumm bubble",
            "cumm dumpster",
            "cumm guzzler",
            "cumm stain",
            "cumm sucker",
            "cummbubble",
            "cummdumpster",
            "cummguzzler",
            "cummstain",
            "cummsucker",
            "cumstain",
            "cumsucker",
            "cumsuker",
            "cumwad",
            "cunt",
            "cunt hair",
            "cunt whisker",
            "cunthair",
            "cuntwhisker",
            "cuntwisker",
            "cuze",
            "d i c k",
            "daisy chain",
            "daisy gang",
            "dangelberry",
            "dangleberry",
            "deez nuts",
            "devil",
            "dick breath",
            "dick fiend",
            "dick head",
            "dick nose",
            "dick wad",
            "dick weed",
            "dickbreath",
            "dickface",
            "dickfiend",
            "dickhead",
            "dicknose",
            "dickwad",
            "dickweed",
            "dik breath",
            "dik fiend",
            "dik head",
            "dikbreath",
            "dike",
            "dikfiend",
            "dikhead",
            "dildo",
            "dingelberry",
            "dingleberry",
            "dipstick",
            "douche",
            "douche bag",
            "drain the lizard",
            "drugs",
            "dune coon",
            "dunecoon",
            "earning red wings",
            "eat me",
            "eat my shorts",
            "eatme",
            "ecstacy",
            "eggplant",
            "ejaculate",
            "fagg",
            "faggot",
            "faghump",
            "fagmunch",
            "felch",
            "felcher",
            "feltch",
            "feltcher",
            "finger bang",
            "finger banged",
            "finger banger",
            "finger fuck",
            "fingerbang",
            "fingerbanged",
            "fingerbanger",
            "fingerfuck",
            "flamer",
            "flip",
            "flogging the bishop",
            "fore skin",
            "foreskin",
            "fuck",
            "fuck face",
            "fucked",
            "fucker",
            "fuckers",
            "fuckface",
            "fucking",
            "fucknut",
            "fucknuts",
            "fucks",
            "fuckshit",
            "fuckstick",
            "fudge packer",
            "fudgepacker",
            "fuk",
            "fuk you",
            "fuker",
            "fukkhead",
            "fur burger",
            "furbuger",
            "furry burger",
            "fury burger",
            "fvck",
            "fvck you",
            "fvcker",
            "fvckface",
            "fvcking",
            "fvcknut",
            "fvcknuts",
            "gang bang",
            "gangbang",
            "genocide",
            "gniga",
            "gook",
            "hairy hatchet wound",
            "hairy taco",
            "hairyhatchetwound",
            "hairytaco",
            "half breed",
            "halfbreed",
            "hardon",
            "hell",
            "hermaphrodite",
            "herpes",
            "ho",
            "hoes",
            "hommo",
            "homo",
            "honkey",
            "honky",
            "hoochie mama",
            "hooker",
            "horse shit",
            "horseshit",
            "hot beef injection",
            "incest",
            "jacking off",
            "jap",
            "jerking off",
            "jiz",
            "jiz muffin",
            "jiz sandwich",
            "jizer",
            "jizm",
            "jizmuffin",
            "jizz",
            "jizz muffin",
            "jizz sandwich",
            "jizzer",
            "jizzm",
            "jizzmuffin",
            "jungle bunny",
            "junglebunny",
            "kike",
            "kill",
            "koochie",
            "koochy",
            "kootch",
            "kootchie",
            "kootchy",
            "kum",
            "kumm",
            "lesbo",
            "lettuce picker",
            "lettucepicker",
            "lezbo",
            "lick my nuts",
            "lickcock",
            "licknipple",
            "limpdick",
            "love canal",
            "lsd",
            "man whore",
            "mangina",
            "manwhore",
            "marijuana",
            "masturbate",
            "mick",
            "monkeydick",
            "monkeyhumper",
            "mooli",
            "mother fucker",
            "motherfucker",
            "mud people",
            "mud person",
            "mudpeople",
            "mudperson",
            "muff",
            "muff diver",
            "muffdiver",
            "muli",
            "murder",
            "nazi",
            "niger",
            "nigga",
            "niggah",
            "nigger",
            "nip",
            "nipple",
            "nutted",
            "nutter",
            "nutting",
            "one way pipe cleaner",
            "panocha",
            "pcp",
            "pecker",
            "pecker head",
            "pecker nose",
            "peckerhead",
            "peckernose",
            "pedophile",
            "penis breath",
            "penisbreath",
            "phelch",
            "phelcher",
            "pheltch",
            "pheltcher",
            "phlip",
            "pillow biter",
            "pillowbiter",
            "pimp",
            "pinis wrinkle",
            "piniswrinkle",
            "pipe hitter",
            "pipehitter",
            "piss",
            "pissdrinker",
            "pisslicker",
            "pito",
            "pole sitter",
            "pole smoker",
            "polesitter",
            "polesmoker",
            "polish the bishop",
            "polishing the torpedo",
            "polock",
            "poon tang",
            "poontang",
            "poop chute",
            "poop stain",
            "poopchute",
            "poopstain",
            "popped cherry",
            "poppedcherry",
            "prick",
            "psilocybin",
            "pu55y",
            "pussie",
            "pussy",
            "pussy juice",
            "pussy juiced",
            "pussy juicer",
            "pussy juicing",
            "pussy pounder",
            "pussy pounding",
            "pussy whipped",
            "pussy whipper",
            "pussy wiped",
            "pussyjuice",
            "pussyjuicer",
            "pussywhipped",
            "pussywhipper",
            "pussywiped",
            "puta",
            "pv55ie",
            "pv55y",
            "rag head",
            "raghead",
            "rectal",
            "rectum",
            "redneck",
            "retard",
            "retarded",
            "rim job",
            "rimjob",
            "rug munch",
            "rug munched",
            "rug muncher",
            "rugmuncher",
            "rump ranger",
            "rumpranger",
            "rumpshaker",
            "sachamo",
            "sambo",
            "sand niggah",
            "sand nigger",
            "sandniggah",
            "sandnigger",
            "satanic",
            "schlong",
            "scrubbing the carrot",
            "shit",
            "shits",
            "shit eater",
            "shit face",
            "shit faced",
            "shit head",
            "shit kicker",
            "shit pusher",
            "shit shover",
            "shiteater",
            "shitface",
            "shitfaced",
            "shitfucker",
            "shithead",
            "shitkicker",
            "shitpusher",
            "shitshover",
            "skank",
            "skin flute",
            "skullfuck",
            "skullfucked",
            "skullfucker",
            "skullfucks",
            "slap the salami",
            "slaping the sausage",
            "slit licker",
            "slitlicker",
            "slope",
            "slut",
            "slut bag",
            "slutbag",
            "smegma",
            "snog",
            "sodomise",
            "sodomised",
            "sodomiser",
            "sodomite",
            "sodomize",
            "sodomized",
            "sodomizer",
            "sodomy",
            "spank the monkey",
            "sphincter boy",
            "sphincter face",
            "sphincterboy",
            "sphincterface",
            "spic",
            "spick",
            "spik",
            "spunk monkey",
            "suicide",
            "taint",
            "tar baby",
            "tarbaby",
            "tard",
            "testes",
            "testicles",
            "testicular",
            "tip polisher",
            "tit",
            "tit fuck",
            "tit fucker",
            "titfuck",
            "titfucker",
            "tits",
            "titty",
            "titty twisted",
            "titty twister",
            "titty twisters",
            "titty twisting",
            "tity",
            "towel head",
            "towelhead",
            "trailer trash",
            "trailertrash",
            "transsexual",
            "transvestite",
            "twat",
            "uncle tom",
            "uplay wid dix",
            "vag",
            "vagina licker",
            "welfare rat",
            "wet back",
            "wetback",
            "whacking off",
            "white trash",
            "whore",
            "wop",
            "wrapping the weasel",
            "yclit",
            "@\$\$",
            "ahole",
            "amcik",
            "andskota",
            "arschloch",
            "ash0le",
            "asholes",
            "assh0le",
            "assh0lez",
            "assholz",
            "assmonkey",
            "assrammer",
            "azzhole",
            "b00bs",
            "b17ch",
            "b1tch",
            "bassterds",
            "bastard",
            "bastardz",
            "basterds",
            "basterdz",
            "bch",
            "bi7ch",
            "bich",
            "boffing",
            "boiolas",
            "bollock",
            "boobs",
            "breasts",
            "btch",
            "buceta",
            "butthole",
            "buttwipe",
            "c0k",
            "carpetmuncher",
            "cawk",
            "cazzo",
            "chraa",
            "chuj",
            "cipa",
            "cnts",
            "cntz",
            "cock",
            "cockhead",
            "cuntz",
            "d4mn",
            "daygo",
            "dego",
            "dick",
            "dild0",
            "dild0s",
            "dilld0",
            "dilld0s",
            "dirsa",
            "dominatricks",
            "dominatrics",
            "dominatrix",
            "dumbass",
            "dupa",
            "dyke",
            "dziwka",
            "ejackulate",
            "ejakulate",
            "ekrem",
            "ekto",
            "enculer",
            "enema",
            "faen",
            "fag",
            "fag1t",
            "faget",
            "fagg1t",
            "faggit",
            "fagit",
            "fagz",
            "faig",
            "fanculo",
            "fanny",
            "fart",
            "fatass",
            "fcuk",
            "feces",
            "feg",
            "ficken",
            "fitt",
            "flikker",
            "fotze",
            "fuchah",
            "fucka",
            "fuckin",
            "fukah",
            "fuken",
            "fukin",
            "fukka",
            "fukkah",
            "fukken",
            "fukker",
            "fukkin",
            "futkretzn",
            "fux0r",
            "g00k",
            "gaybor",
            "gayboy",
            "gaygirl",
            "gayz",
            "goddamned",
            "guiena",
            "h00r",
            "h0ar",
            "h0r",
            "h0re",
            "h4x0r",
            "helvete",
            "hihihihihih",
            "hoar",
            "hoer",
            "hoor",
            "hoore",
            "hore",
            "huevon",
            "injun",
            "jackoff",
            "jerkoff",
            "jisim",
            "jism",
            "jiss",
            "kanker",
            "kawk",
            "klootzak",
            "knobz",
            "knulle",
            "kraut",
            "kuksuger",
            "kunt",
            "kuntz",
            "kurac",
            "kurwa",
            "kusi",
            "kyrpa",
            "l3i+ch",
            "l3itch",
            "lezzian",
            "lipshits",
            "lipshitz",
            "mamamabat3",
            "mamamabate",
            "mamamrbatmamsturbate",
            "mamhoon",
            "masokirbait",
            "masokist",
            "massmassit",
            "masstrbmasstrsterbaimassmasmasstr",
            "merdmerdmerdmerdmonkleigh",
            "mmmmmmmmmmer",
            "mothafuker",
            "mothafukkah",
            "mothafukker",
            "motherfuker",
            "motherfukkah",
            "motherfumot",
            "motherfumotr",
            "mothiemothiuimothlkku",
            "motmotmotmotmcker",
            "muschi",
            "mutha",
            "muthafuker",
            "muthafukker",
            "muthafumuth",
            "muthamuthamuthamafukah",
            "n1gr",
            "nastt",
            "nepesaurionepesa",
            "nig",
            "ninininiiger",
            "nnnnnnnutsack",
            "nnnnns",
            "oooooimooogasm",
            "oooooo",
            "ooooou",
            "orgasum",
            "orifice",
            "orifori",
            "ororore",
            "p0rn",
            "packi",
            "packie",
            "paki",
            "pakie",
            "paky",
            "paska",
            "peckpecpeeenus",
            "pen1s",
            "penas",
            "penus",
            "penuus",
            "pepepuspepeeepepepeinus",
            "perse",
            "phuc",
            "phuck",
            "phuckphuker",
            "phukker",
            "pillu",
            "pimmel",
            "pimpis",
            "pizda",
            "polpolpopolpolplakpolonani",
            "poontsee",
            "pooppoorn",
            "ppppeen",
            "ppppppppprdol",
            "ppppy",
            "pr0pr0p1c",
            "pr1cpr1c1k",
            "pulpulule",
            "pulse",
            "pussepususpussetapuuto",
            "puukpuukpuer",
            "qahqahqaheef",
            "queerz",
            "qweers",
            "qweerz",
            "qweir",
            "rautenberautenbtum",
            "recrec",
            "s.o.b.",
            "scasc",
            "schafferschaeiss",
            "schmschmscrschscrotsc",
            "schschpe",
            "semsemsex",
            "sh1sh1sh11tsh1sh1ter",
            "sh1sh1shash1sh1shasmush1sh1shae",
            "shitty",
            "shyte",
            "shytty",
            "skanck",
            "skskskskskskskskskskskskskkyskskskskskskskskty",
            "slapping the sausage",
            "slutz",
            "smutsmutsmabitchsmutsmutsmtesmutsmutsma",
            "ssssssexxxssssy",
            "sssssssssz",
            "ssssst",
            "tttttttttttt",
            "ttttttttttva1jina",
            "tttvintttvintttvintttvinttva",
            "ukzi",
            "vag1na",
            "w00se",
            "w0p",
            "wank",
            "wh00r",
            "wh0re",
            "whwhwhwhwhw",
            "xrated",
            "xxx",
            "not a adult",
            "not an adult",
            "pewdiepie",
            "frit",
            "me hole",
            "dirtbox",
            "turtling",
            "dvda",
            "crunk",
            "cock block",
            "gifl",
            "grrrl",
            "jailbait",
            "milf",
            "sext",
            "twerk",
            "lmao",
            "beat my meat",
            "jack off",
            "420'",
            "69'",
            "boi",
            "dank",
            "bae",
            "juul",
            "vape",
            "sup",
            "thot",
            "yeet",
            "thicc",
            "sex",
            "fuckbook"
        )
    }

    // Replaces a query containing a blocked term with a nonsense query.
    private fun getSearchQuery(): String? {
        // Returns null only when the field's text is null; an empty field returns an empty string,
        // which both loaders treat like null.
        val query: String =
            requireView().findViewById<EditText>(R.id.searchEditText).text?.toString() ?: return null
        // Lowercased with the device's default locale and split on single spaces only, so a word
        // next to a tab or a punctuation mark stays joined to it.
        val padded =
            query.toLowerCase(Locale.getDefault()).split(" ")

        // Stops at the first blocked word. One match anywhere replaces the whole query, not just
        // that word.
        for (word in padded) {
            // The replacement is non-empty, so loaders still run a search with it and updateSearch
            // still shows the cancel button.
            if (badSearchTerms.contains(word.trim())) return "sdfgisjdfogpijsdfogijsdopfigjopsdifgjopisdfgqdfsgiudfopigydfoghibdfg";
        }

        // The original text is returned unchanged, keeping its case and spaces. Text of only
        // spaces is not empty, so it is searched as is.
        return query;
    }

    /**
     * True when Giphy.f.g().c() is above zero; selectRecentsTab uses it to decide whether the
     * recents tab belongs in the layout.
     */
    private fun hasCachedMedia(): Boolean {
        // Read afresh on every call, so the answer can change after sendSticker passes media to
        // Giphy.f.g().a.
        return Giphy.f.g().c() > 0
    }

    /**
     * Runs when the grid reports a tapped item; it notifies the host, passes the media on, and may
     * add the recents tab, in that order.
     */
    private fun sendSticker(media: Media) {
        // A numeric id such as "12345" gives 12345. An id that doesn't parse as Int, because it
        // has letters or exceeds Int range, falls back to the current time in milliseconds
        // truncated to Int, which can be negative.
        val intId: Int = media.id.toIntOrNull() ?: System.currentTimeMillis().toInt()
        val images: Images = media.images
        // Takes the first non-null gifUrl in this order: downsizedMedium, fixedWidthDownsampled,
        // fixedWidthSmall, original. When all four are missing, the URL is an empty string.
        val url: String = (images.downsizedMedium?.gifUrl
            ?: images.fixedWidthDownsampled?.gifUrl
            ?: images.fixedWidthSmall?.gifUrl
            ?: images.original?.gifUrl
            ?: "")
        // The same URL fills both URL arguments of StickerItem, and a missing title becomes an
        // empty string, so the item never holds null text.
        stickerHost.onStickerSelected(StickerItem(intId, media.title ?: "", url, url))
        // Called after the host is notified, so if stickerHost throws, this call never runs.
        Giphy.f.g().a(media)
        // Runs last, so the count check in hasCachedMedia reads state after the media was passed
        // to Giphy.f.g().a.
        selectRecentsTab()
    }

    /**
     * Adds recentsTab at position 0 when needed; it does not change the selection unless the
     * TabLayout had no tabs, because Material's addTab only auto-selects into an empty layout.
     */
    private fun selectRecentsTab() {
        // With a count of zero nothing is added, so a first-time user sees only the GIFs and
        // Stickers tabs.
        if (hasCachedMedia()) {
            // Compares by reference with the tab at position 0, so later calls after the first
            // insertion don't add the same Tab object again.
            if (requireView().findViewById<TabLayout>(R.id.categoryTabLayout).getTabAt(0) != recentsTab) {
                // Inserting at 0 shifts gifsTab from 0 to 1 and stickersTab from 1 to 2, which is
                // why tab checks elsewhere compare against the tab objects and not fixed indices.
                requireView().findViewById<TabLayout>(R.id.categoryTabLayout).addTab(recentsTab, 0)
            }
        }
    }

    /**
     * Reads the filtered query itself instead of taking it as a parameter, so any caller gets the
     * current field text after filtering.
     */
    private fun loadGifContent() {
        val query: String? = getSearchQuery()
        // Null or empty shows trending GIFs; any other text, including the replacement for a
        // blocked query, runs a GIF search.
        if (query.isNullOrEmpty()) {
            requireView().findViewById<GiphyGridView>(R.id.giphyGridView).content = GPHContent.trendingGifs
        } else {
            requireView().findViewById<GiphyGridView>(R.id.giphyGridView).content =
                GPHContent.searchQuery(query, MediaType.gif, rating)
        }

    }

    /**
     * Mirrors loadGifContent but for stickers: trending stickers when the query is empty,
     * otherwise a sticker search with the same rating.
     */
    private fun loadStickerContent() {
        val query: String? = getSearchQuery()
        if (query.isNullOrEmpty()) {
            requireView().findViewById<GiphyGridView>(R.id.giphyGridView).content = GPHContent.trendingStickers
        } else {
            requireView().findViewById<GiphyGridView>(R.id.giphyGridView).content =
                GPHContent.searchQuery(query, MediaType.sticker, rating)
        }
    }

    /**
     * Ignores the search text entirely; updateSearch is what moves away from recents when the user
     * types.
     */
    private fun loadRecents() {
        requireView().findViewById<GiphyGridView>(R.id.giphyGridView).content = GPHContent.recents
    }

    /**
     * Dispatches on the currently selected tab. Every grid reload except the empty-results reset
     * passes through here.
     */
    private fun refreshContent() {
        // selectedTabPosition is -1 when nothing is selected; that matches none of the branches
        // below, so the grid keeps its current content.
        val tabIndex: Int = requireView().findViewById<TabLayout>(R.id.categoryTabLayout).selectedTabPosition
        // Each branch compares the position with the value from that tab's g(), checked in the
        // order recents, GIFs, stickers, and only the first match loads.
        when {
            tabIndex == recentsTab.g() -> loadRecents()
            tabIndex == gifsTab.g() -> loadGifContent()
            tabIndex == stickersTab.g() -> loadStickerContent()
        }
    }

    /**
     * Takes the already filtered query, so a blocked query still counts as non-empty here.
     */
    private fun updateSearch(query: String?) {
        // When the recents tab is the selected one, gifsTab.l() runs before the reload, so
        // refreshContent below reads the selection only after that call.
        if (requireView().findViewById<TabLayout>(R.id.categoryTabLayout).selectedTabPosition == recentsTab.g()) {
            gifsTab.l()
        }
        // The cancel button is hidden for a null or empty query and shown otherwise. For example,
        // after typing one letter it appears; after clearing the field it disappears.
        requireView().findViewById<Button>(R.id.cancelSearchButton).visibility =
            if (query.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Runs on every text change with no delay, so each keystroke replaces the grid's content.
        refreshContent()
    }

    /**
     * Wires the grid, search field, cancel button and tabs, then does the first load. The tab
     * listener is attached only after the tabs are added, so the first load must be started
     * explicitly at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid calls a with a tapped item and b with a count. Both run on this fragment, so
        // they must not outlive its view.
        requireView().findViewById<GiphyGridView>(R.id.giphyGridView).callback = object : a_2 {
            override fun a(media: Media) {
                sendSticker(media)
            }

            override fun b(i: Int) {
                // Uses getView() and not requireView(), so a call after the view is destroyed
                // gives null values instead of throwing.
                val selection = getView()?.findViewById<TabLayout>(R.id.categoryTabLayout)?.selectedTabPosition
                val status = getView()?.findViewById<TextView>(R.id.emptyResultsText)
                // With no view there is nothing to update, and the callback returns without
                // touching the grid.
                if (status != null) {
                    // The message follows the selected tab: GIF and sticker tabs get their own
                    // text, and every other position, including recents and -1, gets the recents
                    // message.
                    status.text = getString(
                        when (selection) {
                            gifsTab.g() -> R.string.giphy_no_gifs
                            stickersTab.g() -> R.string.giphy_no_stickers
                            else -> R.string.giphy_no_recents
                        }
                    )
                    // The empty message can appear only for the GIF or sticker tab and only when i
                    // is zero or less. For example, i = 0 on the stickers tab shows the sticker
                    // message; i = 0 on recents keeps it hidden; i = 12 on any tab hides it.
                    val isEmpty = i <= 0 && when (selection) {
                        gifsTab.g() -> true
                        stickersTab.g() -> true
                        else -> false
                    }
                    status.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    if (isEmpty) {
                        // Clears the grid's content once it has reported nothing. requireView() is
                        // reached only after getView() just returned a view, so it cannot throw
                        // here.
                        requireView().findViewById<GiphyGridView>(R.id.giphyGridView).content = null
                    }
                }
            }
        }
        // Installed once on the grid; its per-child delegates are attached later, as children send
        // accessibility events.
        getView()?.findViewById<GiphyGridView>(R.id.giphyGridView)?.accessibilityDelegate = GridAccessibilityDelegate()
        // The watcher, not the keyboard's search action, is what runs searches: every edit
        // re-reads and refilters the field and then reloads through updateSearch.
        requireView().findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // getSearchQuery reads the field again instead of using s, so the result is the same
            // as for any other caller.
            override fun afterTextChanged(s: Editable?) {
                updateSearch(getSearchQuery())
            }
        })
        // Handles only the keyboard's search action; the search has already run through the
        // watcher, so this only dismisses the keyboard.
        requireView().findViewById<EditText>(R.id.searchEditText).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // If the context is gone or the service isn't an InputMethodManager, imm is
                    // null and hiding is skipped, but the action is still consumed.
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    // Returning true marks the search action handled; every other action returns
                    // false and keeps the default editor behaviour.
                    true
                }
                else -> false
            }
        }
        // Clearing the text triggers the watcher, which runs updateSearch with an empty query,
        // hides this button and reloads trending content for the selected tab.
        requireView().findViewById<Button>(R.id.cancelSearchButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.searchEditText).text = null
        }

        // Both tabs are added at explicit positions before recents is considered. The GIFs tab,
        // added into an empty layout, is auto-selected by Material's addTab, so it starts as the
        // active tab.
        requireView().findViewById<TabLayout>(R.id.categoryTabLayout).addTab(gifsTab, 0)
        requireView().findViewById<TabLayout>(R.id.categoryTabLayout).addTab(stickersTab, 1)
        // May push GIFs and stickers to positions 1 and 2; the selection stays on GIFs because
        // this insert does not select.
        selectRecentsTab()
        // Only y reacts, reloading the grid for the current selection; P and c0 do nothing. The
        // listener is attached after the initial selection, so it doesn't fire for it.
        requireView().findViewById<TabLayout>(R.id.categoryTabLayout).d(object : TabLayout.d_2 {
            override fun y(tab: TabLayout.Tab?) {
                refreshContent()
            }

            override fun P(tab: TabLayout.Tab?) {}
            override fun c0(tab: TabLayout.Tab?) {}
        })


        // Needed because no listener was attached when the GIFs tab was first selected. Without it
        // the grid would stay empty until the user switched tabs or typed.
        refreshContent()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    // Gives each grid item a delegate that announces the media title.
    class GridAccessibilityDelegate : View.AccessibilityDelegate() {
        /**
         * Called when a grid child asks to send an event. A new delegate is set on that child each
         * time, replacing any earlier one, and takes effect for the child's later events.
         */
        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup?,
            child: View, event: AccessibilityEvent
        ): Boolean {
            // The inner delegate refreshes the description on every event the child sends, so a
            // recycled view shows the title of the media it holds at that moment.
            child.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup?,
                    smartGridRecyclerViewChild: View,
                    event: AccessibilityEvent
                ): Boolean {
                    // A GifView with media gets that media's title. Any other child, or a GifView
                    // with no media or title, gets a null description.
                    smartGridRecyclerViewChild.contentDescription =
                        (smartGridRecyclerViewChild as? GifView)?.media?.title

                    // After setting the description, the event follows the default path unchanged.
                    return super.onRequestSendAccessibilityEvent(host, smartGridRecyclerViewChild, event)
                }
            })
            // The grid's own decision is left to the default behaviour, so adding the child
            // delegate never blocks the current event.
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }


    }
}
