CREATE TABLE Bilmeceler (Id INTEGER PRIMARY KEY, Bilmece TEXT, Cevap TEXT, Kategori TEXT,
    Okundu INTEGER DEFAULT 0, Favori INTEGER DEFAULT 0);
CREATE TABLE Pozisyonlar (KategoriAdi TEXT PRIMARY KEY, Pozisyon INTEGER);
INSERT INTO Bilmeceler (Bilmece, Cevap, Kategori) VALUES
('Geceleri gelir, sabah kaybolur,
gökyüzünde ışıl ışıl parlar.', 'WcSxbGTEsXo=', 'Klasik Bilmeceler'),
('Yazın giyinir, kışın soyunur.', 'QcSfYcOn', 'Klasik Bilmeceler'),
('Hangi ayda en az konuşulur?', 'xZ51YmF0', 'Komik Bilmeceler'),
('Denize düşen kırmızı taş ne olur?', 'SXNsYW7EsXI=', 'Komik Bilmeceler'),
('Kuyruğu var, kedi değil,
kanadı var, kuş değil.', 'VcOndXJ0bWE=', 'Çocuk Bilmeceleri'),
('Bir küçük fıçı,
içinde iki türlü turşu.', 'WXVtdXJ0YQ==', 'Çocuk Bilmeceleri'),
('Ondan ne kadar alırsan o kadar büyür.', 'w4d1a3Vy', 'Şaşırtıcı Bilmeceler'),
('Adı söylenince bozulan şey nedir?', 'U2Vzc2l6bGlr', 'Şaşırtıcı Bilmeceler'),
('Yürür ama ayağı yok,
ağlar ama gözü yok.', 'QnVsdXQ=', 'İlginç Bilmeceler'),
('Hep önünde durur, ama onu hiç göremezsin.', 'R2VsZWNlaw==', 'İlginç Bilmeceler'),
('Senindir, ama başkaları senden çok kullanır.', 'QWTEsW4=', 'Zor Bilmeceler'),
('Dişleri var ama ısırmaz.', 'VGFyYWs=', 'Zor Bilmeceler'),
('Bahçede açtım,
kırmızı giyindim,
dikenimle korundum.', 'R8O8bA==', 'Manili Bilmeceler'),
('Dağdan gelir, taştan gelir,
şırıl şırıl akar gider.', 'RGVyZQ==', 'Manili Bilmeceler'),
('Kalem neden yazar?', 'T2t1eWFtYWTEscSfxLEgacOnaW4=', 'Saçma Bilmeceler'),
('Hangi kaşık çorba içmez?', 'QXlha2thYsSxIGthxZ/EscSfxLE=', 'Saçma Bilmeceler'),
('Bir babanın beş kızı var, her kızın bir erkek kardeşi var.
Ailede kaç çocuk var?', 'QWx0xLE=', 'Zeka Mantık Soruları'),
('On iki yumurtanın üçü dışında hepsi kırıldı.
Kaç yumurta sağlam kaldı?', 'w5zDpw==', 'Zeka Mantık Soruları');
