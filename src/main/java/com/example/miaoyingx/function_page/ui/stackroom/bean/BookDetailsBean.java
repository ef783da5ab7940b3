/*
 * Holds a book's detail record as a tree of plain objects. The tree has text about the book and
 * its author, two chapter counts, a TopicBean with a total and a list of topic entries, a
 * BottomBean with learning figures, several strings, a TryToLearnBean and recommended books, and a
 * list of the author's works. Every class in the tree implements Serializable, which Java
 * serialization requires of each object it reaches; the lists also need a serializable
 * implementation at runtime. Each accessor only reads or writes its field, with no checks, so
 * absent values stay 0, false or null. topicAdapter reads the TopicListBean entries to fill its
 * rows.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.io.Serializable;
import java.util.List;

public class BookDetailsBean implements Serializable{
    /**
     * info : 陈梦家著应物兄在玄学上
     * chapterNum : 10
     * authorWorksList : []
     * lifeInformation : 陈梦家
     * dynasty : 宋代
     * author : 陈梦家
     * catalougeName :
     * topic : {"topicList":[],"total":0}
     * chapterNumFirst : 0
     */

    private int chapterNum;
    /**
     * lifeInformation, dynasty and author are independent strings that are null when unset;
     * nothing in the class derives one from another.
     */
    private String lifeInformation;
    private String dynasty;
    private String author;
    /**
     * Stays null until set, so a chain such as getBottom().getLearnTime() throws
     * NullPointerException when no bottom block was stored.
     */
    private BottomBean bottom;
    /**
     * Spelled catalouge here and in its accessors, unlike catalogue in the bookmark beans; the
     * sample above shows it can be an empty string rather than null.
     */
    private String catalougeName;
    /**
     * The sample above has an empty topicList with total 0, but if no topic block was set this is
     * null instead, so both cases need handling.
     */
    private TopicBean topic;
    /**
     * Uses the same catalouge spelling as catalougeName, so its getter must be called by that
     * spelling too.
     */
    private String catalougeImgUrl;
    /**
     * An int separate from chapterNum; both read 0 when unset, which looks the same as a real 0.
     */
    private int chapterNumFirst;
    /**
     * The getter hands back the stored list itself, so a caller that edits it changes this bean's
     * data.
     */
    private List<AuthorWorksListBean> authorWorksList;

    public String getCatalougeName() {
        return catalougeName;
    }

    public void setCatalougeName(String catalougeName) {
        this.catalougeName = catalougeName;
    }

    public int getChapterNumFirst() {
        return chapterNumFirst;
    }

    public void setChapterNumFirst(int chapterNumFirst) {
        this.chapterNumFirst = chapterNumFirst;
    }

    public String getLifeInformation() {
        return lifeInformation;
    }

    public void setLifeInformation(String lifeInformation) {
        this.lifeInformation = lifeInformation;
    }

    public String getDynasty() {
        return dynasty;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public BottomBean getBottom() {
        return bottom;
    }

    public void setBottom(BottomBean bottom) {
        this.bottom = bottom;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public String getCatalougeImgUrl() {
        return catalougeImgUrl;
    }

    public void setCatalougeImgUrl(String catalougeImgUrl) {
        this.catalougeImgUrl = catalougeImgUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public List<AuthorWorksListBean> getAuthorWorksList() {
        return authorWorksList;
    }

    public void setAuthorWorksList(List<AuthorWorksListBean> authorWorksList) {
        this.authorWorksList = authorWorksList;
    }

    /**
     * Declared after the accessors, but field position has no effect in Java, so this is an
     * ordinary field like those above.
     */
    private String info;

    /**
     * Nothing here ties total to topicList.size(); code that indexes entries should bound the
     * index by the list, not by total.
     */
    public static class TopicBean implements Serializable {
        /**
         * topicList : []
         * total : 0
         */

        private int total;
        /**
         * Holds TopicListBean items, which is the element type that topicAdapter binds.
         */
        private List<TopicListBean> topicList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        /**
         * One topic entry. topicAdapter fills a row from topic, works, nickname, participateCount
         * and headImg, and passes bookId, topicId, topic and participateCount to the detail
         * screen.
         */
        public static class TopicListBean implements Serializable {
            /**
             * mp3Time : 33:52
             * works : 地上筷字
             currentStatus : true
             participateCount : 1
             count : 10
             userId : 232
             bookId : 2
             commentCount : 0
             topicId : 4
             createTime : 2018-08-28
             workType : 0
             topic : 稻草人
             id : 481
             */

            private String mp3Time;
            /**
             * works, nickname and topic are the three strings that topicAdapter writes into its
             * row's text views.
             */
            private String works;
            /**
             * Given to Glide as the avatar source in topicAdapter; when loading fails, the adapter
             * shows its error placeholder.
             */
            private String headImg;
            /**
             * Boolean, so its getter is isCurrentStatus rather than getCurrentStatus; it reads
             * false when unset.
             */
            private boolean currentStatus;
            /**
             * An int that is shown in the row label and sent as an int extra, whereas commentCount
             * is held as text.
             */
            private int participateCount;
            private int count;
            private int userId;
            private String url;
            private int bookId;
            /**
             * A String although the sample shows a number, so arithmetic needs Integer.parseInt,
             * which throws NumberFormatException on non-numeric text.
             */
            private String commentCount;
            private int topicId;
            /**
             * Held as the text date shown in the sample; nothing here parses or checks it.
             */
            private String createTime;
            private int workType;
            private String nickname;
            private String topic;
            /**
             * Separate from topicId; the detail screen opened by topicAdapter receives topicId,
             * not id.
             */
            private int id;

            public String getMp3Time() {
                return mp3Time;
            }

            public void setMp3Time(String mp3Time) {
                this.mp3Time = mp3Time;
            }

            public String getWorks() {
                return works;
            }

            public void setWorks(String works) {
                this.works = works;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public boolean isCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(boolean currentStatus) {
                this.currentStatus = currentStatus;
            }

            public int getParticipateCount() {
                return participateCount;
            }

            public void setParticipateCount(int participateCount) {
                this.participateCount = participateCount;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getWorkType() {
                return workType;
            }

            public void setWorkType(int workType) {
                this.workType = workType;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }

    /**
     * No field here has an initializer, so ints read 0 and strings, tryToLearn and
     * recommendBooksList read null until their setters run.
     */
    public static class BottomBean implements Serializable {
        /**
         * isTest : 0
         * todayLearnNum : 0
         * learnTime:54;
         * currentBookId：1234;
         */
        private String currentBookId;


        /**
         * Held as an int rather than a boolean, so callers compare it with a number.
         */
        private int isTest;
        private int todayLearnNum;
        private int learnTime;
        /**
         * Null until set, like bottom itself, so getTryToLearn().isIsShowZeroBuy() needs a null
         * check first.
         */
        private TryToLearnBean tryToLearn;
        private String wechatNumber;
        private String wechatQrCode;
        private String currentBookName;

        /**
         * currentBookId is a String while the other ids in this file are ints, so comparing it
         * with a book's int id needs a conversion.
         */
        public String getCurrentBookId() {
            return currentBookId;
        }

        public void setCurrentBookId(String currentBookId) {
            this.currentBookId = currentBookId;
        }


        private String zeroBuyUrl;  //0元购课地址

        public int getLearnTime() {
            return learnTime;
        }

        public void setLearnTime(int learnTime) {
            this.learnTime = learnTime;
        }
        public String getWechatQrCode() {
            return wechatQrCode;
        }

        public void setWechatQrCode(String wechatQrCode) {
            this.wechatQrCode = wechatQrCode;
        }

        public String getZeroBuyUrl() {
            return zeroBuyUrl;
        }

        public void setZeroBuyUrl(String zeroBuyUrl) {
            this.zeroBuyUrl = zeroBuyUrl;
        }

        /**
         * Declared among the methods but an ordinary field; it is null, not empty, until
         * setRecommendBooksList runs.
         */
        private List<RecommendBooksListBean> recommendBooksList;

        public int getTodayLearnNum() {
            return todayLearnNum;
        }

        public void setTodayLearnNum(int todayLearnNum) {
            this.todayLearnNum = todayLearnNum;
        }

        public int getIsTest() {
            return isTest;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public String getCurrentBookName() {
            return currentBookName;
        }

        public void setCurrentBookName(String currentBookName) {
            this.currentBookName = currentBookName;
        }




        public String getWechatNumber() {
            return wechatNumber;
        }

        public void setWechatNumber(String wechatNumber) {
            this.wechatNumber = wechatNumber;
        }





        public TryToLearnBean getTryToLearn() {
            return tryToLearn;
        }

        public void setTryToLearn(TryToLearnBean tryToLearn) {
            this.tryToLearn = tryToLearn;
        }

        public List<RecommendBooksListBean> getRecommendBooksList() {
            return recommendBooksList;
        }

        public void setRecommendBooksList(List<RecommendBooksListBean> recommendBooksList) {
            this.recommendBooksList = recommendBooksList;
        }

        /**
         * The boolean isShowZeroBuy gets the accessors isIsShowZeroBuy and setIsShowZeroBuy,
         * because the is-prefix for boolean getters is added to a name that already starts with
         * is.
         */
        public static class TryToLearnBean implements Serializable {
            /**
             * isShowZeroBuy : false
             * zeroBuyName : 零元购课
             * zeroBuyUrlTitle : 零元购课三步走
             */

            private String activityImg;
            private boolean isShowZeroBuy;
            private  String zeroBuyName;

            public String getZeroBuyUrlTitle() {
                return zeroBuyUrlTitle;
            }

            public void setZeroBuyUrlTitle(String zeroBuyUrlTitle) {
                this.zeroBuyUrlTitle = zeroBuyUrlTitle;
            }

            private String zeroBuyUrlTitle;//0元购课三步走

            public boolean isIsShowZeroBuy() {
                return isShowZeroBuy;
            }

            public void setIsShowZeroBuy(boolean isShowZeroBuy) {
                this.isShowZeroBuy = isShowZeroBuy;
            }

            public String getActivityImg() {
                return activityImg;
            }

            public void setActivityImg(String activityImg) {
                this.activityImg = activityImg;
            }

            public String getZeroBuyName() {
                return zeroBuyName;
            }

            public void setZeroBuyName(String zeroBuyName) {
                this.zeroBuyName = zeroBuyName;
            }
        }

        /**
         * count, id and type are ints that read 0 when unset, and callers cannot tell that apart
         * from a real 0.
         */
        public static class RecommendBooksListBean implements Serializable {
            /**
             * count : 7
             * id : 10
             * name : 陈梦家诗情_陈梦家
             * type : 4
             * exiconTypeName
             */

            private int count;
            private int id;
            private String img;
            private String name;

            public String getExiconTypeName() {
                return exiconTypeName;
            }

            public void setExiconTypeName(String exiconTypeName) {
                this.exiconTypeName = exiconTypeName;
            }

            private  String  exiconTypeName;//古代诗词文典或 当代诗词

            /**
             * A number kept apart from the text in exiconTypeName; nothing in this class keeps the
             * two consistent.
             */
            private int type;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }



        }
    }

    /**
     * One work by the author: workId is an int, and bookWorkName, bookWorkInfo and imgUrl are
     * strings that are null when unset.
     */
    public static class AuthorWorksListBean implements Serializable {
        /**
         * bookWorkInfo : 全场只有席方平脱下了自己的外衣放到衙门口
         * workId : 155
         */

        private String bookWorkInfo;
        private String imgUrl;
        private String bookWorkName;
        private int workId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getBookWorkName() {
            return bookWorkName;
        }

        public void setBookWorkName(String bookWorkName) {
            this.bookWorkName = bookWorkName;
        }

        public int getWorkId() {
            return workId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public String getBookWorkInfo() {
            return bookWorkInfo;
        }

        public void setBookWorkInfo(String bookWorkInfo) {
            this.bookWorkInfo = bookWorkInfo;
        }
    }




}
