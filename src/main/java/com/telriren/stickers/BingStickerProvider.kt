/*
 * Fetches sticker search results from a Bing image search service and turns them into pages of
 * sticker items, optionally mixed with results from a second provider. A search first runs the
 * query through a word blocklist. On the first page it starts the second provider's search in that
 * provider's coroutine scope while the Bing request runs, then waits for it. The response's
 * grouped parts become sticker items, with the second provider's items placed in front. Category
 * info is created once per instance and shared by every item built, and the blocklist set is built
 * lazily on the first search.
 */
package com.telriren.stickers

import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.core.stickers.StickerItem
import com.telriren.stickers.network.BingImageSearchService
import com.telriren.stickers.network.BingServiceProvider
import com.telriren.stickers.network.MediaQueryResponse
import dispatchers.AppDispatchers
import kotlinx.coroutines.launch
import resources.ResourceStrings
import stickerapi.StickerCategoryInfo
import stickerapi.StickerIconType
import stickerapi.StickerPage
import stickerapi.StickerProvider
import java.util.Locale
import java.util.UUID

/**
 * Pages are keyed by Int offsets. bingService defaults to the shared instance from
 * BingServiceProvider. When isBingStickerEnabled is false, no Bing request is made and only the
 * merged provider's first-page items are returned. providerToMergeWith, when present, supplies
 * both the coroutine scope and the provider whose results are merged in.
 */
class BingStickerProvider(
    private val bingService: BingImageSearchService = BingServiceProvider.bingService,
    private val appId: String = "",
    private val isBingStickerEnabled: Boolean = true,
    private val providerToMergeWith: MergeStickerProvider? = null,
) :
    StickerProvider<Int> {
    /**
     * Built on first access, when the first search is sanitized, and then kept for the life of
     * this instance. Entries are compared by exact equality against single lowercased words, so
     * they are written in lowercase.
     */
    private val badSearchTerms: Set<String> by lazy {
        // A hash set gives constant-time lookups, and any repeated literal collapses to one entry.
        // Matching is whole-word only, so a query word that merely contains an entry as a
        // substring does not match.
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
        "butt",
        "butts",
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

    /**
     * The id is the hash of a fresh random UUID, so each provider instance gets a different
     * category id. The name, subtitle and icon are resource references resolved elsewhere, and the
     * category name is copied onto every sticker item this provider builds.
     */
    private val providerInfo = StickerCategoryInfo(
        UUID.randomUUID().hashCode(),
        ItemString.Resource(ResourceStrings.stickers_bing),
        ItemString.Resource(ResourceStrings.stickers_bing_sub),
        ItemString.Resource(ResourceStrings.ic_bing_glyph)
    )

    /**
     * Read by getNextPage; nothing else in this class assigns it after initialization.
     */
    private var nextPage: Int = 0

    /**
     * Returns either the caller's search text unchanged or, if any word in it is on the blocklist,
     * a fixed replacement string that stands in for the whole query.
     */
    private fun sanitizeSearchTerm(searchTerm: String): String {
        // The lowercased copy is used only for matching, so the returned text keeps the caller's
        // original casing.
        val terms = searchTerm.lowercase(Locale.getDefault())
        // Splits on single spaces only. For "cat  dog" (two spaces) the words are "cat", "",
        // "dog", and the empty word never matches an entry. Tabs and other whitespace stay inside
        // a word.
        val termsList = terms.split(" ")
        // One blocked word is enough to replace the entire query. For "happy Birthday", "happy"
        // and "birthday" are each trimmed and looked up, and the query passes only if neither is
        // in the set.
        return if (termsList.any { badSearchTerms.contains(it.trim()) }) {
            // Replace the whole search with a nonsense term
            "sdfgisjdfogpijsdfogijsdopfigjopsdifgjopisdfgqdfsgiudfopigydfoghibdfg"
        } else {
            // Returns the original string untrimmed and un-lowercased, exactly as passed in.
            searchTerm
        }
    }

    /**
     * Builds one page from a search response. Each part group that has a thumbnail becomes one
     * sticker item. The caller's extra items are placed before them, and the response's next
     * offset and its result count are carried over.
     */
    private fun toStickerPage(
        response: MediaQueryResponse,
        additionalStickerItems: List<StickerItem>
    ): StickerPage<Int> {
        // mapNotNull drops every group that yields null. For example, four groups where one lacks
        // a thumbnail produce three items, and their order follows the response order.
        val stickerItems = response.result.partGroups.mapNotNull { imageGroup ->

            // Try to find a Thumbnail part
            val thumbnailPart = imageGroup.imageParts.firstOrNull {
                // The category match is exact and case-sensitive, and only the first matching
                // image part is used.
                it.imageCategory == "Thumbnail"
            }

            // A group is turned into a sticker only when it has a thumbnail, since that part
            // supplies the only image URL used.
            if (thumbnailPart != null) {
                // Without a "ForeignID" text part, a random UUID is used instead, so the same
                // result gets a different id each time it is loaded. The chosen string is later
                // reduced to an Int with hashCode.
                val imageId = imageGroup.textParts.firstOrNull {
                    it.textCategory == "ForeignID"
                }?.text ?: UUID.randomUUID().toString()

                // A missing "Title" text part gives an empty title instead of null.
                val strTitle = imageGroup.textParts.firstOrNull {
                    it.textCategory == "Title"
                }?.text ?: ""

                // The thumbnail URL fills both image URL slots. Each item is unselected, uses the
                // default size, and is tagged with this provider's category name and its source
                // name.
                StickerItem(
                    imageId.hashCode(),
                    strTitle,
                    StickerIconType.ImageUrls(thumbnailPart.sourceUrl, thumbnailPart.sourceUrl),
                    StickerItem.StickerSize.Default,
                    providerInfo.categoryName,
                    isSelected = false,
                    sourceName = getSourceName()
                )
            } else {
                // Groups with no thumbnail part become null here and are then removed by
                // mapNotNull.
                null
            }
        }


        /**
         * This is the number of results that the call returned
         */
        val resultCount = response.result.sharedTextParts.firstOrNull {
            // Falls back to 0 when there is no "ResultCount" part or its text is not an integer.
            // For example, text "120" gives 120 and "abc" gives 0.
            it.textCategory == "ResultCount"
        }?.text?.toIntOrNull() ?: 0

        // The next page key is the response's nextDescriptor offset, or null when the response has
        // none. The count is the service's reported total and does not include the merged items.
        return StickerPage(
            stickerItems.toMutableList().apply {
                // Inserting at index 0 puts merged items first. For example, 2 merged items and 5
                // Bing items give 7 items, with the merged ones at indices 0 and 1.
                addAll(0, additionalStickerItems)
            },
            response.result.nextDescriptor?.pageOffset,
            resultCount
        )

    }

    /**
     * Delegates prefetching to the merged provider. It does nothing when there is no merge
     * provider or when getMergedProvider returns null.
     */
    override suspend fun prefetchMerged() {
        providerToMergeWith?.getMergedProvider()?.prefetchMerged()
    }

    /**
     * Sanitizes the query, starts the merged first-page search concurrently, and then either
     * returns only the merged items (Bing disabled) or requests Bing and combines both. pageKey
     * values of 0 or less mean the first page.
     */
    override suspend fun searchStickers(search: String, pageKey: Int): StickerPage<Int> {
        // The sanitized text goes to both the Bing request and the merged provider, so a blocked
        // query is replaced for both sources.
        val sanitizedSearch = sanitizeSearchTerm(search)

        // Filled from the launched coroutine and read here only after that job is joined, so it is
        // complete before it is used.
        val extraItems = mutableListOf<StickerItem>()

        // extraJob is null when there is no provider to merge with. Because launch returns at
        // once, the merged search runs at the same time as the Bing request below.
        val extraJob = providerToMergeWith?.let {
            it.scope.launch(AppDispatchers.io) {
                //Only need to request the merged first page
                if (pageKey <= 0) {
                    // For pageKey greater than 0 the job completes without adding anything, so
                    // later pages contain only Bing items.
                    extraItems.addAll(it.getMergedProvider().searchStickers(sanitizedSearch, pageKey).items)
                }
            }
        }

        // Skips the Bing request entirely and answers from the merged provider alone.
        if (!isBingStickerEnabled) {
            // Waiting here is required because extraItems is still being filled by the launched
            // job. Without the merge provider there is nothing to wait for and the list stays
            // empty.
            extraJob?.join()
            // A null next key means this result has no further page. The count equals the number
            // of merged items, for example 0 when there is no merge provider.
            return StickerPage(extraItems, null, extraItems.size)
        }

        // The first argument is "search" for the first page (pageKey 0 or less) and "next" for
        // later pages. pageKey itself is passed through as the offset, which comes from the
        // previous page's nextDescriptor.
        return bingService.searchImages(
            if (pageKey <= 0) {
                "search"
            } else {
                "next"
            }, sanitizedSearch,
            36,
            appId,
            pageKey
        ).let { response ->
            extraJob?.join()
            // The join runs after the Bing response arrives, so both requests overlap. Calling
            // toStickerPage only after the join guarantees that the merged items are all present
            // before they are inserted at the front.
            toStickerPage(response, extraItems)
        }
    }

    /**
     * Returns the stored field as it is. The offset for the following request travels in the
     * StickerPage returned by searchStickers.
     */
    override fun getNextPage(): Int? {
        return nextPage
    }

    /**
     * The same string is stamped on each sticker item built in toStickerPage.
     */
    override fun getSourceName(): String =
        "BingSticker"

    /**
     * Returns the single instance created at construction, so its random id stays the same for
     * this provider's lifetime.
     */
    override fun getProviderInfo(): StickerCategoryInfo {
        return providerInfo
    }

    companion object {
    }
}
