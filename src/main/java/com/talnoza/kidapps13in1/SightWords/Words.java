/*
 * Holds a fixed table of sight words, each paired with a short phrase that uses it, arranged as
 * six levels of four groups, and serves one group at a time. An instance is built with a level and
 * a group index. getLength, getWord and getSentence read those two fields on every call to choose
 * the inner list, then index into it. The word sits at element 0 of each pair and the phrase at
 * element 1, so a caller loops from 0 to getLength() minus one and passes the same index to both
 * getters. Because level and group are public, reassigning them later sends every following lookup
 * to a different list.
 */
package com.talnoza.kidapps13in1.SightWords;

/**
 * Instances keep no cursor or position of their own. Each lookup is a plain array read driven by
 * the current level and group fields plus the index the caller passes in, so calls can come in any
 * order and can be repeated freely.
 */
public class Words {
    /**
     * The table has four dimensions: level, then group, then entry, then a two-element pair of
     * word and phrase. For example, word_collection[0][0][1] is {"a","a good boy"}. It is an
     * instance field initializer, so every construction of Words builds the whole table anew
     * rather than sharing one copy between objects. Entries are not unique: the same word can
     * appear in several groups, and sometimes twice in one group, and each occurrence keeps its
     * own index.
     */
    private final String word_collection[][][][]={
            {  /* Level 1 Words List*/
                    {  {"the","the little boy"},   {"a","a good boy"},   {"is","is about me"},   {"you","then you give"},   {"to","was to come"} , {"and","old and new"},   {"we","what we know"},   {"that","that old man"},   {"in","in and out"},   {"get","get the cat"},   {"for","good for you"},   {"at","down at work"},   {"with","with his cat"},   {"it","it was over"},   {"on","work on it"},   {"can","can come here"},   {"will","they will go"},   {"are","are so long"},   {"of","three of them"},   {"this","before this one"},   {"your","your little boy"},   {"as","as long as"},   {"but","but not me"},   {"been","have been good"},   {"and","old and new"}  },  /* Level 1 Group 1  Words */
                    {  {"he","he is it"},   {"i","i can go"},   {"they","they are here"},   {"one","one by one"},   {"good","good and wet"},   {"me","talk with me"},   {"about","about a dog"},   {"had","had a hat"},   {"three","three little dogs"},   {"some","some good cake"},   {"up","up and down"},   {"her","her green hat"},   {"do","say and do"},   {"when","when they come"},   {"so","so i went"},   {"my","my little house"},   {"very","very good girl"},   {"all","all around"},   {"would","would you like"},   {"any","any good book"},   {"been","have you been"},   {"out","we are out"},   {"there","here and there"},   {"from","from my mother"},   {"day","a nice day"}  },/* Level 1 Group 2 Words */
                    { {"go","to go home"},   {"see","see the movie"},   {"then","then they went"},   {"us","look at us "},   {"no","yes and no"},   {"him","play with him"},   {"by","by the house"},   {"he","he was going"},   {"come","come to me"},   {"get","get the cat"},   {"in","in or out"},   {"two","one,two, three "},   {"man","to the man"},   {"little","a little pig"},   {"has","he has it"},   {"them","sit by them"},   {"how","how do you"},   {"like","like the book"},   {"our","in our car"},   {"what","what do you"},   {"know","do you know"},   {"make","make a book"},   {"which","which one is"},   {"much","this much is"},   {"his","about his leg"}   }, /* Level 1 Group 3 Words*/
                    {  {"who","who am I"},    {"an","an old cat"},    {"their","in their car"},    {"she","she has some"},    {"new","a new school"},    {"said","he said it"},    {"did","did not go"},    {"boy","a good boy"},    {"three","three little dogs"},    {"down","up and down"},    {"work","go to work"},    {"put","put it out"},    {"were","we were there"},    {"before","before you go"},    {"just","just one day"},    {"long","about his long"},    {"here","here it is"},    {"other","get the other"},    {"old","our old car"},    {"take","then take it"},    {"use","can use it"},    {"again","again and again"},    {"give","would give them"},    {"after","day after day"},    {"many","many of them"}  }  /* Level 1 Group 4 Words*/
            },
            {       /* Level 2 Words List*/
                    { {"saw","saw a cat"},   {"let","he let us"},   {"write","write the word"},   {"stand","stand on the"},   {"box","in the box"},   {"word","the word is"},   {"leave","we should leave"},   {"came","came up to"},   {"girl","a tall girl"},   {"did","did not make"},   {"find","find a rock"},   {"because","because it was"},   {"made","made me mad"},   {"could","could I go"},   {"never","never would come"},   {"look","look at that"},   {"mother","is my mother"},   {"run","run out of"},   {"school","at school today"},   {"people","with the people"},   {"night","all last night"},   {"into","into my room"},   {"say","begin to say"},   {"think","I think that"},   {"back","on the back"}  }, /* Level 2 Group 1 Words */
                    {  {"box","such a big box"},   {"where","where it was"},   {"am","I am not"},   {"ball","a great ball"},   {"morning","yesterday morning"},   {"live","live in a"},   {"four","four of them"},   {"last","then at last"},   {"color","color the box"},   {"away","putting it away"},   {"red","tall red hat"},   {"friend","friend of the"},   {"pretty","to look pretty"},   {"eat","much to eat"},   {"want","want to say"},   {"year","one year old"},   {"white","the white pine"},   {"got","got a cup"},   {"play","wanted to play"},   {"found","found his dog"},   {"left","that was left"},   {"bring","bring her home"},   {"men","men were there"},   {"wish","as you wish"},   {"black","red and black"}  }, /* Level 2 Group 2 Words */
                    {  {"may","may come to"},  {"let","he let us"},  {"write","write the word"},  {"these","these big chairs"},  {"right","turn right at"},  {"word","The word is"},  {"leave","we should leave"},  {"hand","her left hand"},  {"more","more people can"},  {"why","why not make"},  {"better","is done better"},  {"under","it was under"},  {"while","while the rain"},  {"should","should we do"},  {"never","never would come"},  {"each","two books each"},  {"best","was the best"},  {"another","at another time"},  {"seem","it would seem"},  {"tree","the pretty tree"},  {"name","was her name"},  {"part","part of it"},  {"tall","the tall oak"},  {"next","next to the"},  {"please","please come to"}   }, /* Level 2 Group 3 Words */
                    {   {"ran","dog ran fast"},   {"five","five blue balls"},   {"read","read very well"},   {"over","over the hill"},   {"such","such a treat"},   {"way","on the way"},   {"too","eat too much"},    {"shall","shall sing for"},   {"own","my own bed"},    {"most","most of all"},    {"sure","sure am happy"},   {"thing","saw a thing"},  {"only","only for fun"},  {"near","near the dog"}, {"than","older than him"},   {"open","in the open"},   {"kind","kind and good"},  {"must","must go now"},  {"high","high in the"},  {"far","far and near"}, {"both","both of you"},  {"end","end of the"},   {"also","would go also"},   {"until","until we see"},    {"call","call me now"}   }  /* Level 2 Group 4 Words */
            },
            {       /* Level 3 Words List*/
                    {  {"ask","go ask her"},   {"small","a small tree"},   {"yellow","a yellow box"},   {"show","you may show"},   {"goes","it goes there"},   {"clean","please clean this"},   {"buy","buy a present"},   {"thank","say thank you"},   {"sleep","they will sleep"},   {"letter","open the letter"},   {"jump","jump the wall"},   {"self","by my self"},   {"fly","go fly high"},   {"don't","please don't run"},   {"fast","a fast race"},   {"cold","a cold day"},   {"today","must call today"},   {"does","does come back"},      {"face","a pretty face"},   {"green","little green box"},  { "bed","go to bed"},   {"brown","I like brown"},   {"coat","your red coat"},   {"six","six people ran"},   {"gave","gave a gift"}   }, /* Level 3 Group 1 Words */
                    {  {"hat","the black hat"},    {"ear","in his ear"},   {"write","write a letter"},   {"try","to try it"},   {"myself","as for myself"},   {"longer","can no longer"},   {"those","those were clean"},   {"hold","hold on tight"},   {"full","full of water"},   {"carry","please carry it"},  { "eight","eight little ducks"},   {"sing","would you sing"},   {"warm","food was warm"},   {"sit","sit on the"},   {"dog","the black dog"},   {"ride","can you ride"},  { "hot","hot and cold"},  { "grow","grow the seed"},  { "cut","do not cut"},  { "seven","seven people came"},  { "woman","the pretty woman"},  { "funny","the funny monkey"},  { "yes","yes it is"},  { "ate","as he ate"},  { "stop","stop you car"}  }, /* Level 3 Group 2 Words */
                    {  {"off","off his ship"},   {"sister","his sister went"},   {"happy","my happy mother"},   {"once","once I went"},   {"didn't","he didn't go"},   {"set","set the table"},   {"round","round and round"},   {"dress","dress the baby"},   {"fail","fail the test"},   {"wash","wash the clothes"},   {"start","car will start"},   {"always","always ready to go"},   {"anything","anything to wear"},   {"around","around the yard"},   {"close","close the door"},   {"wall","the bedroom wall"},   {"money","gave some money"},   {"turn","turn the corner"},   {"might","might be late"},   {"hard","hard, long trail"},   {"bed","go to bed"},   {"fine","fine black line"},   {"along","along the way"},  { "sat","sat on the chair"},  {  "hope","I hope you"}  }, /* Level 3 Group 3 Words */
                    {  {"fire","start the fire"},  { "ten","ten little boys"}, {"order","was an order"},  {"part","part was missing"},  {"early","the early bird"},  {"fat","the fat cat"},  {"third","a third team"},  {"same","was the same"},  {"love","were in love"},  {"hear","can you hear"},  {"yesterday","yesterday he came"},  {"eyes","eyes are blue"},  {"door","door was open"},  {"clothes","clothes are dry"},  {"through","through he went"},  {"o'clock","at three o'clock"},  {"second","second not last"},  {"water","water is warm"},  {"town","the little town"},  {"took","took off his"},  {"pair","pair of mittens"},  {"now","now getting dark"},  {"keep","want to keep"},  {"head","head and neck"},  {"food","warm the food"}}  /* Level 3 Group 4 Words */
            },
            {    /* Level 4 Words List*/
                    {  {"told","the story told"},   {"miss","miss the bus"},   {"father","with his father"},   {"children","the children moved"},   {"land","reached the land"},   {"interest","with an interest"},   {"government","in the government"},   {"feet","within two feet"},   {"garden","the pretty garden"},   {"done","to be done"},   {"country","the country house"},   {"different","different from them"},   {"bad","the bad men"},   {"across","across the ocean"},   {"yard","a fenced yard"},   {"winter","a winter morning"},   {"table","a round table"},   {"story","a bedtime story"},   {"through","because I'm through"},   {"sometimes","sometimes I run"},   {"tired","tired to run"},   {"horse","rode the horse"},   {"something","something for her"},    {"brought","brought the salad"},   {"shoes","the dancing shoes"}  }, /* Level 4 Group 1 Words */
                    {  {"time","time after time"},   {"yet","has come yet"},   {"true","true or false"},   {"above","above the door"},   {"still","still, cool water"},   {"meet","meet me at"},   {"since","since we started"},   {"number","a number of"},   {"state","please state your"},   {"matter","does it matter"},   {"line","draw the line"},   {"different","different from them"},   {"bad","the bad men"},   {"few","a few came"},   {"hit","hit the ball"},   {"cover","under the cover"},   {"window","the open window"},   {"store","store the box"},   {"city","in the city"},   {"together","are we together"},   {"sun","the bright sun"},   {"life","all my life"},   {"street","across the street"},   {"party","at the party"},   {"shoes","the dancing shoes"}  }, /* Level 4 Group 2 Words */
                    { {"word","said the word"},   {"almost","was almost lost"},   {"thought","he quickly thought"},   {"sent","sent the letter"},   {"receive","receive the gift"},   {"pay","had to pay"},   {"nothing","better than nothing"},   {"need","what I need"},   {"mean","mean to cry"},   {"late","spoke too late"},   {"half","only finished half"},    {"fight","afraid to fight"},   {"enough","was strong enough"},   {"feel","feel the fur"},   {"during","during the storm"},   {"gone","already had gone"},    {"hundred","to one hundred"},   {"week","for the week"},   {"between","walked between them"},   {"change","hard to change"},   {"being","being at home"},   {"care","care and feeding"},   {"answer","the right answer"},  { "course","an interesting course"},   {"against","voted against it"}   }, /* Level 4 Group 3 Words */
                    {  {"wear","wear your coat"},   {"Mr.","Mr. and Mrs."},   {"side","in the side"},   {"poor","the poor boy"},   {"lost","lost his book"},    {"outside","was cold outside"},   {"wind","the wind howled"},   {"Mrs.","Mrs. Brown said"},  { "learn","we learn by"},    {"held","held the book"},   {"half","only finished half"},    {"fight","afraid to fight"},   {"enough","was strong enough"},   {"began","it all began"},   {"air","clean air is"},   {"young","young and old"},   {"ago","was long ago"},   {"world","around the world"},   {"airplane","the airplane flew"},   {"without","without his lunch"},   {"kill","do not kill"},   {"ready","ready set go"},   {"stay","please stay away"},   {"course","an interesting course"},  { "against","voted against it"} }  /* Level 4 Group 4 Words */
            },
            {   /* Level 5 Words List*/
                    {  {"hour","hour by hour"},   {"glad","be glad that"},   {"follow","follow directions"},   {"company","you have company"},   {"believe","would you believe"},   {"begin","begin at once"},   {"mind", "do you mind"},   {"pass","pass the meat"},   {"reach","try to reach"},   {"month","next month we"},   {"point","at this point"},   {"rest","rest and relax"},   {"sent","he sent it"},   {"talk","please talk louder"},   {"want","when we want"},  {"bank","to the bank"},    {"ship","ship the box"},   {"business","his business is"},   {"whole","the whole thing"},   {"short","a short stop"},   {"certain","make certain that"},   {"fair","was not fair"},   {"reason","give the reason"},   {"summer","it's almost summer"},   {"fill","fill your glass"} }, /* Level 5 Group 1 Words */
                    {   {"grade","grade your paper"},    {"brother","my big brother"},   {"remain","remain there until"},   {"milk","glass of milk"},   {"several","several years ago"},   {"war","the long war"},   {"able","are you able"},  { "change","please change it"},   {"either","either you come"},   {"less","change was less"},   {"train","train the dog"},   {"cost","does it cost"},   {"evening","in the evening"},   {"note","sing the note"},   {"past","time is past"},   {"room","find her room"},   {"flew","flew overhead"},   {"office","at his office"},    {"cow","the cow stood"},    {"visit","will you visit"},  { "wait","wait in line"},   {"teacher","the teacher said"},    {"spring","is almost spring"},     {"picture","picture was gone"},   {"bird","the blue bird"} }, /* Level 5 Group 2 Words */
                    {  {"egg", "fry an egg"},    {"ground","on the ground"},   {"afternoon","a warm afternoon"},    {"feed","feed the sheep"},    {"boat","the boat trip"},   {"plan","plan his work"},   {"question","the question is"},   {"fish","the biggest fish"},   {"return","return the gum"},  { "sir","call him sir"},   {"tell","would not tell"},   {"hill","the huge hill"},    {"wood","The wet wood"},   {"when","when you add"},   {"ice","the dripping ice"},   {"broke","broke the car"},   {"watch","watch for children"},   {"alone","left all alone"},   {"low","to bend low"},   {"arm","broke her arm"},   {"dinner","dinner was cold"},   {"hair","hair is brown"},   {"service","service the car"},   {"class","in class today"},   {"quite","was quite short"} }, /* Level 5 Group 3 Words */
                    {  {"spell","spell a word"},   {"beautiful","a beautiful day"},   {"sick","the sick car"},   {"because","because a teacher"},   {"cry","will you cry"},   {"finish","finish the work"},   {"catch","toss and catch"},   {"floor","the shiny floor"},  { "stick","a broken stick"},    {"great","great amounts of"},    {"guess","guess the answer"},    {"bridge","paint the bridge"},   {"church","in the church"},   {"lady","a tall lady"}, {"tomorrow","a treat tomorrow"},   {"snow","ice and snow"},    {"whom","for whom the"},    {"women","women and children"},   {"among","among the leaves"},   {"road","a rocky road"},   {"farm","the farm animals"},   {"cousin","my famous cousin"},   {"bread","bread and butter"},  { "wrong","gave wrong directions"},   {"age","the space age"} }  /* Level 5 Group 4 Words */
            },
            {    /* Level 6 Words List*/
                    {  {"man","became a man"},   {"body","a fat body"},   {"chance","take a chance"},   {"act","act right now"},   {"die","it will die"},   {"real","in real life"},   {"speak","must speak out"},   {"already","it already ended"},   {"doctor","a good doctor"},   {"step","please step up"},   {"itself","all by itself"},   {"nine","had nine lives"},    {"baby","the baby turtle"},    {"minute","minute by minute"},   {"ring","a loud ring"},   {"wrote","who wrote it"},   {"happen","make it happen"},    {"appear","let's appear happy"},   {"heart","a big heart"},   {"swim","can swim fast"},   {"felt","a felt hat"},   {"fourth","the fourth hour"},   {"I'll","I'll say it"},   {"kept","kept a long time"},   {"well","a deep well"}  }, /* Level 6 Group 1 Words */
                    {    {"herself","could see herself"},    {"idea","have an idea"},   {"drop","drop the pin"},   {"river","the wide river"},    {"smile","her smile glowed"},   {"son","son and daughter"},    {"bat","the bat flew"},    {"fact","is a fact"},   {"sort","sort the clothes"},    {"king","king of hearts"},    {"dark","the dark street"},    {"themselves","kept to themselves"},   {"whose","whose coat is"},   {"study","study the book"},   {"fear","a great fear"},   {"move","move your car"},    {"stood","she stood outside"},    {"himself","as for himself"},   {"man","the strong man"},   {"knew","for they knew"},   {"often","every so often"},   {"toward","toward the end"},    {"wonder","filled with wonder"},   {"twenty","twenty black birds"},   {"important","it was important"}  }, /* Level 6 Group 2 Words */
                    {  { "demand","demand a pencil"},    {"however","however you want"},   {"case","in this case"},   {"figure","can you figure"},   {"increase","increase your work"},   {"enjoy","enjoy your study"},    {"rather","rather than walk"},    {"sound","sound it out"},    {"eleven","eleven comes next"},   {"music","music in words"},   {"human","a human being"},   {"court","in the court"},   {"force","may the force"},   {"plant","a tomato plant"},    {"suppose","can you suppose"},    {"law","by the law"},   {"husband","was her husband"},   {"moment","just that moment"},   {"person","my favorite person"},   {"result","a sad result"},    {"continue","he could continue"},   {"price","the lowest price"},   {"serve","to serve well"},   {"national","the national anthem"},   {"wife","wife and mother"}  }, /* Level 6 Group 3 Words */
                    {  {"aunt","was my aunt"},   {"system","her system was"},   {"lie","he will lie"},   {"cause","the cause was"},   {"marry","will she marry"},   {"possible","it is possible"},   {"study","I will study"},   {"thousand","one thousand more"},   {"pen","in the pen"},   {"condition","his condition was"},   {"perhaps","she said perhaps"},   {"produce","she will produce"},   {"twelve","it was twelve"},    {"rode","he rode the"},   {"uncle","is my uncle"},   {"labor","the labor force"},   {"public","in public court"},    {"consider","I will consider"},  { "thus","it happened thus"},   {"least","was the least"},   {"power","she has power"},   {"mark","made a mark"},   {"president","will be president"},  { "voice","a nice voice"},    {"whether","must ask whether"}  }  /* Level 6 Group 4 Words */
            }
    };

    public int set;
    /* Level = which 1-6 level
    Group = Group 1-4
    Set = The actual word and sentence choosen*/
    public int level;
    /**
     * Both level and group are used directly as array indexes, so the block commented as Level 1
     * is level 0 and its first group is group 0. The valid ranges are 0 to 5 for level and 0 to 3
     * for group. The fields are public and can be reassigned at any time, and the next call to any
     * getter uses the new values.
     */
    public int group;

    /**
     * The arguments are stored without any range check, so a bad level or group does not fail
     * here. The problem surfaces only on the first getLength, getWord or getSentence call, as an
     * ArrayIndexOutOfBoundsException. For example, new Words(6, 0) constructs fine, but its
     * getLength() throws, because the top dimension holds only indexes 0 to 5.
     */
    public Words( int word_level, int word_group) {
        // Level is stored first, but the two assignments are independent. Neither value is
        // validated against the other, and neither is read until a lookup runs.
        level=word_level;
        group=word_group;
    }

    /**
     * Returns data_set exactly as passed in. It reads no field and does not touch the word table
     * or the level and group selection, so its result does not depend on which list the instance
     * points at.
     */
    public int getData( int data_set) {
        return data_set;
    }

    /**
     * Gives the number of word and phrase pairs in the currently selected group, which is the
     * exclusive upper bound for the index passed to getWord and getSentence. For example, with
     * level 0 and group 0 the group holds 25 pairs, so the valid indexes run from 0 to 24.
     * Repeated words are counted once per occurrence, so this is a count of entries, not of
     * distinct words.
     */
    public int getLength() {
        // The level and group fields are read at call time, so the length always matches the list
        // that the getters will use, provided neither field is changed between the two calls.
        return word_collection[level][group].length;
    }

    /**
     * Returns the bare word at the given position of the current group. The index must be in 0 to
     * getLength() minus one, otherwise the array access throws ArrayIndexOutOfBoundsException. A
     * negative index is not clamped and throws as well.
     */
    public String getWord( int index) {

        // Element 0 of the pair is the word. Worked example: new Words(1, 0).getWord(0) selects
        // the second level block, its first group and that group's first pair {"saw","saw a cat"},
        // and returns "saw".
        return word_collection[level][group][index][0];
    }

    /**
     * Returns the practice phrase that goes with the word at the same index, so a caller shows
     * both by passing one index to getWord and getSentence. The phrase is only a short fragment
     * and is not always a complete sentence; for instance, level 1, group 0, index 3 yields "stand
     * on the". The same bounds rules as getWord apply.
     */
    public String getSentence(int index) {
        // Element 1 of the pair is the phrase. With level 0, group 0 and index 1, the lookup
        // reaches {"a","a good boy"} and returns "a good boy", matching getWord(1), which returns
        // "a".
        return word_collection[level][group][index][1];
    }
}
