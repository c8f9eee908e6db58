-- Builds the dictionary asset (from the project root):
-- rm -f src/main/assets/BdRulezTypingE2B && sqlite3 src/main/assets/BdRulezTypingE2B < src/main/db/dictionary.sql
-- bndict* tables hold words by first letter, as KeyboardFragment.queryWords picks them.
PRAGMA page_size = 512;
PRAGMA user_version = 2;
CREATE TABLE android_metadata(locale TEXT);
INSERT INTO android_metadata VALUES('en_US');
CREATE TABLE save_typing(id INTEGER PRIMARY KEY AUTOINCREMENT,text TEXT COLLATE NOCASE,type INTEGER);
CREATE TABLE bndicto(bn_word TEXT,en_word TEXT);
INSERT INTO bndicto VALUES('অনেক','many'),('অবাক','surprised'),('আকাশ','sky'),('আম','mango'),('আমি','I'),('ইচ্ছা','wish');
CREATE TABLE bndictii(bn_word TEXT,en_word TEXT);
INSERT INTO bndictii VALUES('ঈদ','Eid'),('ঈশ্বর','God'),('উত্তর','answer'),('উপহার','gift'),('ঊষা','dawn');
CREATE TABLE bndictrri(bn_word TEXT,en_word TEXT);
INSERT INTO bndictrri VALUES('ঋতু','season'),('ঋণ','loan'),('এক','one'),('এখন','now'),('ঐতিহ্য','heritage');
CREATE TABLE bndictoo(bn_word TEXT,en_word TEXT);
INSERT INTO bndictoo VALUES('ওজন','weight'),('ওষুধ','medicine'),('ওপর','above'),('ঔষধ','medicine'),('ঔপন্যাসিক','novelist');
CREATE TABLE bndictk(bn_word TEXT,en_word TEXT);
INSERT INTO bndictk VALUES('কথা','word'),('কলম','pen'),('খবর','news'),('খাবার','food'),('গাছ','tree'),('গান','song');
CREATE TABLE bndictgh(bn_word TEXT,en_word TEXT);
INSERT INTO bndictgh VALUES('ঘর','room'),('ঘড়ি','clock'),('চা','tea'),('চাঁদ','moon'),('চোখ','eye');
CREATE TABLE bndictch(bn_word TEXT,en_word TEXT);
INSERT INTO bndictch VALUES('ছবি','picture'),('ছাত্র','student'),('জল','water'),('জীবন','life'),('ঝড়','storm');
CREATE TABLE bndictng(bn_word TEXT,en_word TEXT);
INSERT INTO bndictng VALUES('টাকা','money'),('টেবিল','table'),('ঠিক','right'),('ঠান্ডা','cold');
CREATE TABLE bndictd(bn_word TEXT,en_word TEXT);
INSERT INTO bndictd VALUES('ডাক্তার','doctor'),('ডিম','egg'),('ঢাকা','Dhaka'),('ঢোল','drum');
CREATE TABLE bndictt(bn_word TEXT,en_word TEXT);
INSERT INTO bndictt VALUES('তুমি','you'),('তারা','star'),('থালা','plate'),('দেশ','country'),('দিন','day');
CREATE TABLE bndictdh(bn_word TEXT,en_word TEXT);
INSERT INTO bndictdh VALUES('ধান','paddy'),('নদী','river'),('নাম','name'),('পাখি','bird'),('পানি','water');
CREATE TABLE bndictf(bn_word TEXT,en_word TEXT);
INSERT INTO bndictf VALUES('ফল','fruit'),('ফুল','flower'),('বই','book'),('বাংলা','Bengali'),('ভাত','rice'),('ভাষা','language');
CREATE TABLE bndictm(bn_word TEXT,en_word TEXT);
INSERT INTO bndictm VALUES('মা','mother'),('মানুষ','human'),('যদি','if'),('রং','colour'),('রাত','night');
CREATE TABLE bndictl(bn_word TEXT,en_word TEXT);
INSERT INTO bndictl VALUES('লাল','red'),('লেখা','writing'),('শহর','city'),('শিক্ষক','teacher'),('ষাট','sixty');
CREATE TABLE bndicts(bn_word TEXT,en_word TEXT);
INSERT INTO bndicts VALUES('সময়','time'),('সবুজ','green'),('হাত','hand'),('হাসি','smile');
-- no word starts with ঢ় য় ৎ or with ং ঃ ঁ
CREATE TABLE bndictrh(bn_word TEXT,en_word TEXT);
CREATE TABLE bndictonus(bn_word TEXT,en_word TEXT);
CREATE TABLE bndictother(bn_word TEXT,en_word TEXT);
INSERT INTO bndictother VALUES('১','one'),('২','two'),('১০','ten'),('১০০','hundred');
VACUUM;
