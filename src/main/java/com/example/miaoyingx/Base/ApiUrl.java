/*
 * Collects, as static string fields, every route the app's network calls use, grouped by feature:
 * SMS and login, vocabulary study and tests, review, the user's profile and wallet, the reading
 * room and desk, courses, and search. Nothing in the class reads or writes these fields; callers
 * read one each time they build a request. Most paths contain a token segment, while a few
 * (sms/code, user/phoneLogin, reading/index) do not. Because the fields are mutable statics, any
 * change is shared by the whole process.
 */
package com.example.miaoyingx.Base;

/**
 * Holds the server paths the app calls. Every value except BaseURL, FontsURL and CdnURL is a path
 * relative to BaseURL.
 * The fields are public, static and not final, so any code can reassign one at runtime, and every
 * later request built from it changes with it. Some routes are shared: Transaction_Record2 and
 * buyduState both hold "order/token/list".
 */
public class ApiUrl {


    public static String BaseURL = "https://api.school.example/";

    // The hosts that the book reader and the poem reader download their typefaces from.
    public static String FontsURL = "https://fonts.example/";
    /**
     * CdnURL ends in a slash as FontsURL does, so both are joined to a file path the same way
     * BaseURL is joined to a route.
     */
    public static String CdnURL = "https://cdn.example/";



    //获取验证码
    public static String Message = "sms/code";

    //登陆接口
    public static String UserLogin = "user/phoneLogin";

    //新建用户登陆接口
    public static String Register = "user/register";



    //创建简单易懂目录
    public static String study = "exicon/token/sentence/list";

    /**
     * studydetails is the detail route for the same exicon/token resource whose sentence list
     * comes from study above.
     */
    public static String studydetails = "exicon/token/detail/info";

    //创建易混词页面查询
    public static String vocabulary = "exiconBook/token/findBooksList";

  //创建易混词页面目录
    public static String studylist = "curriculum/list";

    //创建简单易懂页面最下部学习库
    public static String studyThesaurus = "index/token/study/library";

    //创建易混词页面切换学习库
    public static String LearnedList = "index/token/library/statistics";


    //创建签到页面页面
    public static String HomeData =  "index/token/study/statistics";

    //创建签到页面签到句数
    public static String StudyDay =  "index/token/study/sentence";

    //创建签到页面查询学习库
    public static String StudyLibrary = "exiconBook/token/isHaveMastered/booksList";

    //创建签到页面日历
     public static String calendarlist = "index/token/study/calendarList";


     //创建练习页面
    public static String learningcomplete =  "testModule/token/groupSentenceList";

    //创建练习页面开始练习
    public static String startchallenge =  "testModule/token/examination";


    //创建掌握说明
    public static String master = "testModule/token/addMaster";

    //创建学习结束
    public static String studyend = "testModule/token/learnComplete";


    //创建学习记录
    public static String addLearnTime = "testModule/token/addLearnTime";

    //创建简单易懂页面错题
    public static String addRecord = "testModule/token/addRecord";

    //创建测试开始考试
    public static String TestOne =  "testModule/token/testFirst";
    /**
     * TestTwo is the second test route, paired with TestOne under the testModule/token prefix. The
     * completion route for a test is held separately in examineEdn.
     */
    public static String TestTwo =  "testModule/token/testSecond";


     //创建测试结果
    public static String examineEdn =  "testModule/token/testComplete";

    //创建错题闯关句库
    public static String Wrong_Sentence =  "review/token/errorSentenceList";

    //创建模拟考试
    public static String creatsimulation =  "review/token/addModelTest";

    //创建模拟考试完成
    public static String reviewexamend = "review/token/modelTestComplete";

     //创建首页词汇
    public static String studywordlist =  "index/token/library/sentence";

    //创建学习记录详情
    public static String Learningecord =  "userStudy/token/list";

    //创建删除学习库
    public static String deleteLibrary =  "exiconBook/token/eliminate/booksList";

    //创建邀请卡记录
    public static String CardRecords =  "invite/token/replenishCardList";

    //创建交易记录
    public static String Transaction_Record1=  "balanceRecord/list";

    //创建错题交易记录
    public static String WrongTransaction_Record =  "invite/token/tradeRecordList";

    //创建邀请卡补充
    public static String Replacement =  "invite/token/replenishCard";


    //创建学习记录句子
    public static String study_RecordDetails =  "userStudy/token/sentence/list";

    //创建个人中心
    public static String Mine =  "user/token/info";

    //创建个人中心收藏
    public static String Collecting =  "userCollect/token/collectList";

    //创建交易记录1
    public static String Transaction_Record2 =  "order/token/list";


    //创建用户编辑
    public static String Save1 =  "user/token/update";

    //创建用户编辑2
    public static String Save2 =  "user/token/reset/phone";

    //创建用户编辑3
    public static String Save3 = "user/token/binding/phone";

    public static String Modify = "";

     //更新版本
    public static String AppVersion =  "appVersion/findAppVersion";


     //创建错误反馈
    public static String Errorfeedback =  "userFeedback/token/list";

    //提交错误反馈
    public static String studyerror = "userFeedback/token/addFeedBack";

    //创建找回密码短信
    public static String verifyMessage =   "user/reset/password/phone";

    //创建找回密码提交
    public static String FindPwdCommit =   "user/reset/password";

    //创建离开账号
    public static String Edit =  "user/token/quitAccount";

   //删除账号
    public static String DeleteUser =  "user/token/delete";


    //创建简单易懂页面排行
    public static String Ranking =  "userRank/token/userRankList";

    //添加点赞
    public static String themb =   "userComment/token/status";


    //评论列表
    public static String userCommentlist =   "userComment/token/list";

    //创建评论
    public static String CommentSend =  "userComment/token/add";

    //创建我的排行
    public static String mineRanking =  "userRank/token/userRankDetail";

    //创建获取微信key
    public static String WXlog = "user/wxLogin";

//创建绑定微信
    public static String WXBangDing = "user/token/binding/wx";



    //创建阅读馆主页
    public static String StackRoom = "reading/index";


    //创建分类页面
    public static String bookcate = "reading/classicsDirectoryList";

    //创建详情页面
    public static String bookdetails = "reading/classicsListNew";
    //创建阅读时长添加
    public static String addReadTime = "myDesk/token/add/duration";
    //创建书架
    public static String bookdetail = "myDesk/token/book/lst";
    //创建书架删除
    public static String delDesk = "myDesk/token/del/book";
    //创建添加书架
    public static String addDesk = "myDesk/token/add/book";
    //创建阅读记录
    public static String readtime = "myDesk/token/get/duration";
    //创建精彩随手记添加
    public static String adddigest = "myDesk/token/add/digest";
    //创建精彩随手记列表
    public static String bookdigestlist = "myDesk/token/digest/list";

    //创建随手记列表
    public static String digestlist = "myDesk/token/digest/detail";

    //创建随手记删除列表
    public static String delbookdigest = "myDesk/token/del/digest";

    //创建随手记删除
    public static String adddigestlist = "myDesk/token/del/digest/all";

    //创建笔记列表
    public static String booknotelist = "myDesk/token/note/list";

    //创建笔记详情
    public static String booknotedetaillist = "myDesk/token/note/detail";
    //创建添加笔记
    public static String booknote = "myDesk/token/add/note";
    //删除笔记
    public static String delnote = "myDesk/token/del/note";

    //诗词诵读
    public static String poetryReader = "reading/book/work/listNew";

    //诗词诵读作品提交
    public static String uploadrecord = "reading/token/add/work";


    //创建课程首页
    public static String curriculum = "course/token/findCourseList";

    //创建课程详情
    public static String curriculumdetails = "course/token/findCourseDetail";
    //创建课程购买
    public static String buycurr = "order/token/course/add";

    //分享卡片
    public static String poetryshare = "reading/share/cards";

    //创建书籍搜索
    public static String booksSeach = "reading/book/searchList";

    //创建书籍详情页面
    public static String bookread = "reading/classicsDirectoryDetailNew";
    //创建书籍设置
    public static String readset = "reading/index/settingNew";


    //创建书籍目录分类
    public static String booktypedetail = "reading/element/list";

    //创建添加书籍收藏
    public static String addmark = "reading/token/add/bookMark";
    //创建删除收藏
    public static String delmark = "reading/token/del/bookMark";
    //书签列表
    public static String bookmark = "reading/token/bookMark/list";

    //创建书籍评论列表
    public static String hotcommentlist = "reading/work/comment/listNew";

    //创建书籍评论
    public static String hotcomment = "reading/token/work/add/commentNew";


    //创建话题列表
    public static String hotlistcurrent = "reading/topic/list";

    //创建诗词分类
    public static String poetrylist = "reading/book/listNew";

    //创建我的桌面文摘内容
    public static String poetrydesk = "myDesk/token/content/list";

    //创建千古名句
    public static String goodsentence = "reading/poetry/sentence";



    //创建视频首页
    public static String squarevideo = "course/video/index";

    //音频首页
    public static String squareaudio = "course/audio/index";
 //创建网课首页
    public static String square = "course/square/index";


    //创建获取视频数据
    public static String videoinfo = "course/video/catalogues";

    //创建视频购买
    public static String videopay = "order/token/video/add";


    //创建赞赏
    public static String addlike = "userComment/addLike";





    public static String phrase = "";



    //作品点赞
    public static String poetrythumb = "reading/token/book/work/like";



    public static String huafragment = "";


    public static String Setting = "";




    //创建课程购买
    public static String buydu = "order/token/add";

    //创建课程购买状态
    public static String buyduState = "order/token/list";

    public static String InviteFriends ="";


    public static String ActivityCenter = "";


    public static String Measurement = "";


    public static String TianziRule = "";

    //创建说明
    public static String matchrule = "";


    //创建总览ID
    public static String dask = "";

    //创建我的收货地址
    public static String MyAdress = "";

    //创建添加收货地址
    public static String AddAdress="";

    //创建提交订单
    public static String Indent = "";



    //创建学习设置
    public static String remind= "";

    public static String WXLogin = "";



    public static String RedeemCode = "";



    public static String BeginTesting = "";

    //创建阅读图片上传
    public static String uploadwrite = "";


    public static String ExchangeShop = "";



    /**
     * Indent_All, Indent_Unshipped, Indent_No_Harvest and Indent_Completed are four independent
     * fields. Reassigning one leaves the routes of the other three unchanged.
     */
    public static String Indent_All = "";
    public static String Indent_Unshipped = "";

    public static String Indent_No_Harvest = "";


    public static String Indent_Completed = "";
    public static String StackRoomMyHomePage = "";

    //我的钱包
    public static String Wallet = "wallet/token/index";

    //创建钱包提现1
    public static String Wallet_TX = "wallet/token/token/withdraw";
    //创建钱包提现2
    public static String Wallet_WithdrawalRecordAll = "wallet/token/withdraw/list";

    //创建钱包提现2
    public static String Wallet_WithdrawalRecordApproved = "";
    public static String Wallet_WithdrawalRecordHas_Refused_To = "";
    public static String Wallet_WithdrawalRecordToaudit = "";

    public static String Winning = "";

    public static String crossword = "";
    public static String testresult = "";
    public static String togetherdetail = "";


    public static String zifragment = "";

    public static String langfragment = "";



    /**
     * advertise sits under index/new, unlike the index/token routes used by HomeData, StudyDay and
     * calendarlist.
     */
    public static String advertise = "index/new/advertise";

    public static String shakes = "reading/shake";
    //搜索

    public static String search = "search/searchList";


    /**
     * Despite its name, historysearch holds the hot-word list route, under the same search prefix
     * as search.
     */
    public static String historysearch = "search/searchHotWordList";
    //添加支付宝账号
    public static String addAlipayAccount = "user/token/addAlipayAccount";

    /**
     * releasetopic adds a topic under reading/token. The topic list itself is read from
     * hotlistcurrent.
     */
    public static String releasetopic = "reading/token/topic/add";

    /**
     * sentencesCollect and nosentencesCollect form a pair under userCollect/token. One adds a
     * collect entry and the other cancels it, and Collecting reads the resulting list.
     */
    public static String sentencesCollect = "userCollect/token/addCollect";
    public static String nosentencesCollect = "userCollect/token/cancenlCollect";
    /**
     * participate posts to reading/token/add/workNew. It is a separate route from uploadrecord,
     * which posts to reading/token/add/work without the New suffix.
     */
    public static String participate = "reading/token/add/workNew";

    /**
     * otherLibrary reads exicon/user/info with no token segment, whereas the exicon/token routes
     * above carry one.
     */
    public static String otherLibrary = "exicon/user/info";
    /**
     * otherLibraryBookId switches the current book through an exicon/token route, next to the
     * study and studydetails routes.
     */
    public static String otherLibraryBookId = "exicon/token/switch/book";
}
